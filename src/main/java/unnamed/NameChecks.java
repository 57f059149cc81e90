package unnamed;

/**
 * Name checks used when building a database.
 */
public final class NameChecks {
    private NameChecks() {
    }

    /**
     * True when the name is null or blank, which no database may be built with.
     */
    public static boolean isBlankName(String name) {
        // trim drops whitespace and control characters, so a name of only spaces is refused.
        return name == null || name.trim().isEmpty();
    }
}
