/*
 * Fans one connectivity change out to every registered listener in the order they were added; add,
 * remove and the snapshot share this object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards connectivity changes to every listener added to it.
 */
public final class ConnectivityCallback implements ConnectivityListener {
    /**
     * Duplicates are allowed: a listener added twice is called twice, and remove drops only its
     * first occurrence.
     */
    public final List<ConnectivityListener> listeners = new ArrayList<>();

    public synchronized void add(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public synchronized void remove(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Copying under the lock and calling outside it lets a listener add or remove listeners
        // during the callback without a ConcurrentModificationException.
        List<ConnectivityListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ConnectivityListener listener : copy) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
