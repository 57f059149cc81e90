package unnamed;

/**
 * Posts an event to be handled on the main thread.
 */
public interface ScrollHelper {
    void postEvent(EventData eventData);
}
