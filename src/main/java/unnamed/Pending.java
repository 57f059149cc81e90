package unnamed;

/**
 * A subtitle load still running; a cancelled one is dropped when it finishes.
 */
public final class Pending {
    public final String path;
    /**
     * Only marks the load; nothing here stops it.
     */
    public boolean cancelled;

    public Pending(String path) {
        this.path = path;
    }
}
