package unnamed;

/**
 * Told when the device goes on or off line.
 */
public interface ConnectivityListener {
    /**
     * isConnected is the new state, not whether the state changed.
     */
    void onConnectivityChanged(boolean isConnected);
}
