package unnamed;

import android.os.Messenger;

/**
 * A connection to a service, reached through its messenger.
 */
public class ConnectionBase {
    /**
     * Final, so every message to the service goes through this one Messenger.
     */
    public final Messenger connection;

    public ConnectionBase(Messenger connection) {
        this.connection = connection;
    }
}
