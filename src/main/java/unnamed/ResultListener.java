package unnamed;

/**
 * Receives the result a TargetHolder delivers.
 */
public interface ResultListener {

    /**
     * result arrives untyped; the listener casts it to what it expects.
     */
    void onResult(Object result);
}
