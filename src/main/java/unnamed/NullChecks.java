package unnamed;

/**
 * Argument checks that throw NullPointerException with the given message.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Returns the value so a check can wrap an assignment, e.g. this.x = checkNotNull(x, "x").
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Behaves exactly like checkNotNull, including the exception type and message.
     */
    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }
}
