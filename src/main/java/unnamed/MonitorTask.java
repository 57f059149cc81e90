/*
 * Runs one step for a ConnectivityMonitor, chosen by type: 0 registers its receiver and any other
 * value unregisters it. The monitor's registered flag makes both steps no-ops when repeated, so
 * the receiver is never registered twice or unregistered when not registered.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

/**
 * Registers (type 0) or unregisters (type 1) the monitor's connectivity receiver.
 */
public final class MonitorTask implements Runnable {
    public final ConnectivityMonitor monitor;
    public final int type;

    public MonitorTask(ConnectivityMonitor monitor, int type) {
        this.monitor = monitor;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            if (monitor.registered) {
                return;
            }
            // Takes the connection state before the receiver is registered, so the monitor has a
            // value before any broadcast arrives.
            monitor.connected = monitor.isConnected();
            try {
                monitor.appContext.registerReceiver(monitor.connectivityChecker,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                monitor.registered = true;
            } catch (SecurityException e) {
                Log.w("ConnectivityMonitor", "Failed to register", e);
                monitor.registered = false;
            }
        } else {
            if (!monitor.registered) {
                return;
            }
            // The flag is cleared before unregisterReceiver, so it is already false even if that
            // call throws.
            monitor.registered = false;
            monitor.appContext.unregisterReceiver(monitor.connectivityChecker);
        }
    }
}
