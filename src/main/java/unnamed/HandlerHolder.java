package unnamed;

/**
 * Owner of the forwarding callbacks: posts go through messenger and are delivered to the two
 * listeners on the messenger's thread.
 */
public final class HandlerHolder {

    /**
     * Both listeners are called on this messenger's thread, not the poster's; all three fields are
     * fixed at construction.
     */
    public final HandlerMessenger messenger;

    public final RequestHandler requestListener;

    public final SessionEventListener progressListener;

    public HandlerHolder(HandlerMessenger messenger, RequestHandler requestListener, SessionEventListener progressListener) {
        this.messenger = messenger;
        this.requestListener = requestListener;
        this.progressListener = progressListener;
    }
}
