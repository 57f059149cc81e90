/*
 * Wraps an Android Handler to send, post and remove messages. It also hands out PooledMessage
 * wrappers that carry a Message obtained from that handler. The wrappers come from one static pool
 * shared by all instances and guarded by locking on the pool list.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger implements HandlerWrapper, HandlerMessengerImpl {
    /**
     * Shared across instances, and every access is synchronized on this list. 50 is only the
     * initial capacity.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage remove;
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                remove = new PooledMessage();
            } else {
                // Takes the last wrapper, so removing it shifts no other elements.
                remove = (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }
        return remove;
    }

    public final void cancel(int what) {
        // what must be non-zero, as checked by AppUtils.checkArgument, before every pending
        // message with that code is removed.
        AppUtils.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final boolean sendEmpty(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage obtain = obtain();
        // The Message comes from this handler, so it targets this handler when sent.
        obtain.message = this.handler.obtainMessage(what, obj);
        return obtain;
    }
}
