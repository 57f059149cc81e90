package unnamed;

/**
 * String building helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder that starts with first followed by second. */
    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static String joinStrings(String first, String second) {
        // A null argument joins as the text "null".
        return first + second;
    }
}
