/*
 * Passes the bound service's Messenger unchanged to the ConnectionBase constructor.
 */
package unnamed;

import android.os.Messenger;

/**
 * A bound service's connection.
 */
public class BoundServiceHolder extends ConnectionBase {
    public BoundServiceHolder(Messenger connection) {
        super(connection);
    }
}
