package unnamed;

/**
 * Null checks for values about to be cast.
 */
public final class CastChecks {
    private CastChecks() {
    }

    /**
     * Returns the value unchanged, so the check can wrap the cast expression itself.
     */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
