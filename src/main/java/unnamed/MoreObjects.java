/*
 * Returns the first argument if it is non-null, otherwise the second, and throws
 * NullPointerException rather than returning null when both are null.
 */
package unnamed;

/**
 * Object helpers.
 */
public final class MoreObjects {
    private MoreObjects() {
    }

    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }
}
