package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger implements HandlerWrapper, HandlerMessengerImpl {
    /**
     * Shared by all instances and guarded by its own lock; 50 is the starting capacity, not a
     * limit.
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
                // Takes from the end so removal does not shift the list.
                remove = (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }
        return remove;
    }

    public final void cancel(int i) {
        // A what of 0 is rejected.
        AppUtils.checkArgument(i != 0);
        this.handler.removeMessages(i);
    }

    public final boolean sendEmpty(int i) {
        return this.handler.sendEmptyMessage(i);
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }
}
