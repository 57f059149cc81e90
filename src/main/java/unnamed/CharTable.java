package unnamed;

/**
 * Shared character table (digits then lower-case letters).
 */
public final class CharTable {
    public static final char[] chars = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
}
