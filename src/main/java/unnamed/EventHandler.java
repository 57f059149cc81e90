package unnamed;

/**
 * Single-method interface, so a lambda can supply the handler.
 */
public interface EventHandler {
    /**
     * Handles the given event.
     *
     * @param event the event to be handled.
     */
    ModelLoader handle(Event event);
}
