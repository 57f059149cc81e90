package unnamed;

/**
 * Argument checks for the math helpers.
 */
public final class MathChecks {

    /**
     * Returns x unchanged when it is zero or more, so it can wrap an argument inline.
     */
    public static long checkNonNegative(String role, long x) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
