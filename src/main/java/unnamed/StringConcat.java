/*
 * Static helpers that append to a caller-supplied StringBuilder and return either its full text or
 * the builder itself.
 */
package unnamed;

/**
 * Small string-building helpers.
 */
public final class StringConcat {

    public static String concatLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The result includes any text that was in the builder before this call.
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** prefix + value + suffix, left open for more appends. */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        // For example, builderOf(3, "a", "b") returns a builder holding "a3b".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
