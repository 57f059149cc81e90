/*
 * Holds one character and matches a given character only when it is equal to it.
 */
package unnamed;

/**
 * Matches one separator character.
 */
public final class SeparatorChar {
    public final char separator;

    public SeparatorChar(char separator) {
        this.separator = separator;
    }

    public boolean matches(char c) {
        return c == separator;
    }
}
