package unnamed;

/**
 * A long value returned by MathOps.wrap.
 */
public final class CallResult {
    public final long value;

    public CallResult(long value) {
        // Final, so a result never changes after MathOps.wrap returns it.
        this.value = value;
    }
}
