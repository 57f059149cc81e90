package unnamed;

/**
 * The source a result came from: its key and name.
 */
public final class SourceEntry {
    public final String key;
    public final String name;

    public SourceEntry(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
