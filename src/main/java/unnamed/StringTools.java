/*
 * Static helper that replaces every occurrence of one char with another using String.replace.
 */
package unnamed;

/**
 * Small string helpers.
 */
public final class StringTools {
    private StringTools() {
    }

    public static String replaceChars(String value, char oldChar, char newChar) {
        return value.replace(oldChar, newChar);
    }
}
