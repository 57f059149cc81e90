package unnamed;

/**
 * Receives sensor orientation changes; implemented by the video controllers.
 */
public interface ControllerRef {
}
