package unnamed;

import fi.iki.elonen.NanoHTTPD;

/**
 * A local HTTP server that can be released: pending is true from a successful start until
 * release() stops it.
 */
public abstract class ReleasableServer extends NanoHTTPD {
    /**
     * volatile, so other threads see release at once.
     */
    public volatile boolean pending;

    public ReleasableServer(int port) {
        super(port);
    }

    public void release() {
        // pending is cleared only after stop returns.
        stop();
        pending = false;
    }
}
