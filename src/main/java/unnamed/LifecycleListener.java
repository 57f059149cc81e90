package unnamed;

/**
 * Follows the start, stop and destroy of the screen that owns it.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    /**
     * Called when the owning screen is destroyed, after its last onStop.
     */
    void onDestroy();
}
