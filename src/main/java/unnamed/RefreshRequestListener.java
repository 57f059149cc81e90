package unnamed;

/**
 * Told when the user pulls to refresh.
 */
public interface RefreshRequestListener {
    /**
     * Called once for each pull-to-refresh gesture.
     */
    void onRefreshRequested();
}
