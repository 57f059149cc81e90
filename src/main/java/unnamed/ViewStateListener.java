package unnamed;

/**
 * Receives the show/hide messages of a controller's views.
 */
public interface ViewStateListener extends ControllerCallback {
}
