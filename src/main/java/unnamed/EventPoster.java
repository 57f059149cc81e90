package unnamed;

/**
 * Posts an event to be handled on the main thread.
 */
public interface EventPoster {
    /**
     * Handling happens on the main thread, not inside this call.
     */
    void postEvent(EventData eventData);
}
