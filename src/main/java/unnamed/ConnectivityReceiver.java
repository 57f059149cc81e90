package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Connectivity broadcast receiver of a ConnectivityMonitor: re-reads the state and tells the
 * listener on the main thread when it changed.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor monitor;
    public final int mode;

    public ConnectivityReceiver(ConnectivityMonitor monitor, int mode) {
        this.monitor = monitor;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is re-read on the monitor's executor, not on the broadcast thread.
        ConnectivityMonitor.EXECUTOR.execute(() -> {
            boolean wasConnected = monitor.connected;
            monitor.connected = monitor.isConnected();
            // Only a real change is reported, so repeated broadcasts of the same state stay
            // silent.
            if (wasConnected != monitor.connected) {
                // Copied to a local so the posted call reports this change even if connected flips
                // again before it runs.
                boolean connected = monitor.connected;
                new Handler(Looper.getMainLooper()).post(() -> monitor.listener.onConnectivityChanged(connected));
            }
        });
    }
}
