package unnamed;

/**
 * How far a charset reaches when markup is written: plain ASCII, a full Unicode encoding, or
 * another charset whose encoder has to be asked per character.
 */
public enum CharsetKind {
    ascii,
    utf,
    fallback;

    public static CharsetKind byName(String name) {
        // Exact, case-sensitive match; an alias such as "ascii" falls through to fallback.
        if (name.equals("US-ASCII")) {
            return ascii;
        }
        if (name.startsWith("UTF-")) {
            return utf;
        }
        return fallback;
    }
}
