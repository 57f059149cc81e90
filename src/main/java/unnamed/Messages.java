/*
 * Static string builders; each is plain concatenation, so a null String argument is printed as
 * "null", and orEmpty turns null into "" first.
 */
package unnamed;

/**
 * Builds message strings from a prefix, a value and an optional suffix.
 */
public final class Messages {
    private Messages() {
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The value comes first in the argument list but is printed after the prefix, e.g.
     * concatInt(5, "id=") gives "id=5".
     */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concatIntWith(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
