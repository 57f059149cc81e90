package unnamed;

/**
 * Told which option was chosen (its position and value); describe renders a value as text.
 */
public interface OptionChoiceCallback {

   void onResult(int position, Object value);

   /**
    * Called each time a row is bound, once per visible row.
    */
   String describe(Object value);
}
