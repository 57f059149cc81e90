package unnamed;

/**
 * Posted on the event bus with the entry covering the play position (null when none does).
 */
public final class EntryEvent {
    public final Object source;
    /**
     * This is set after construction, and null means no entry covers the position.
     */
    public TimedEntry entry;

    public EntryEvent(Object source) {
        this.source = source;
    }
}
