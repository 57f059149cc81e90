/*
 * Tracks whether the device has a working network connection. register and unregister do not act
 * directly: each queues a MonitorTask on one shared serial executor, so those steps run one at a
 * time, in call order, off the caller's thread. isConnected asks the ConnectivityManager from the
 * supplier on every call. The connected and registered flags are volatile so a write on one thread
 * is seen by the others.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

public final class ConnectivityMonitor implements NetworkMonitor {
    public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
    public final Context appContext;
    public final ValueSupplier connectivityManager;
    public volatile boolean connected;
    public final ConnectivityListener listener;
    public volatile boolean registered;
    public final ConnectivityReceiver connectivityChecker = new ConnectivityReceiver(this, 3);

    public ConnectivityMonitor(Context context, ConnectivityManagerSupplier managerSupplier, ConnectivityCallback callback) {
        // Keeps the application context rather than the one passed in, so the monitor does not
        // hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.connectivityManager = managerSupplier;
        this.listener = callback;
    }

    @Override // unnamed.NetworkMonitor
    public final boolean register() {
        MonitorTask task = new MonitorTask(this, 0);
        EXECUTOR.execute(task);
        // Returns true as soon as the task is queued, before it has run.
        return true;
    }

    @Override // unnamed.NetworkMonitor
    public final void unregister() {
        MonitorTask task = new MonitorTask(this, 1);
        EXECUTOR.execute(task);
    }

    public final boolean isConnected() {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) this.connectivityManager.get()).getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
            }
            // A failed query counts as connected, so an error on this path never reports the
            // device as offline.
            return true;
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
