/*
 * Looks up the context's ConnectivityManager on the first get and caches it; get is synchronized
 * so concurrent first calls do one lookup.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Gives the ConnectivityManager of a context, looked up on first use.
 */
public final class ConnectivityManagerSupplier implements ValueSupplier {
    public final Context context;
    private ConnectivityManager manager;

    public ConnectivityManagerSupplier(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Object get() {
        // If getSystemService returns null nothing is cached, and the next call looks it up again.
        if (manager == null) {
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return manager;
    }
}
