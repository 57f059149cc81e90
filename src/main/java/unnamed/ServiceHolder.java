/*
 * Passes the started service's Messenger to ConnectionBase and adds nothing else.
 */
package unnamed;

import android.os.Messenger;

/**
 * A started service's connection.
 */
public class ServiceHolder extends ConnectionBase {
    public ServiceHolder(Messenger connection) {
        super(connection);
    }
}
