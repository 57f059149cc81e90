package unnamed;

import android.os.Message;

/**
 * A handler message handed out by HandlerMessenger; it goes back to the shared pool once sent.
 */
public final class PooledMessage {
    public Message message;

    public void sendToTarget() {
        Message msg = message;
        msg.sendToTarget();
        // Once sent, the Message belongs to the queue; this holder is cleared and pooled for
        // reuse.
        recycle();
    }

    public void recycle() {
        message = null;
        synchronized (HandlerMessenger.pool) {
            // The pool holds at most 50 holders; any beyond that are left for collection.
            if (HandlerMessenger.pool.size() < 50) {
                HandlerMessenger.pool.add(this);
            }
        }
    }
}
