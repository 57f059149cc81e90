package unnamed;

/**
 * Watches network connectivity while registered.
 */
public interface NetworkMonitor {
    boolean register();

    void unregister();
}
