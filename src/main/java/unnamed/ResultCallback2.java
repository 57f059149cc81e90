package unnamed;

/**
 * Delivers a result code with its value; describe renders a value as text.
 */
public interface ResultCallback2 {

   void onResult(int code, Object value);

   String describe(Object value);
}
