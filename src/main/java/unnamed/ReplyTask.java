/*
 * Runs one load-event callback on the request listener held in the owner's HandlerHolder. The Pair
 * is unpacked into a request code and an EntryItem, and kind picks the method.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers a load event: kind 0 started, 1 completed, 2 canceled.
 */
public final class ReplyTask implements Runnable {

    public final MultiHolder owner;

    public final Pair pair;

    public final LoadEventInfo sink;

    public final MediaLoadData signal;

    public final int kind;

    public ReplyTask(MultiHolder owner, Pair pair, LoadEventInfo sink, MediaLoadData signal, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.sink = sink;
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner.extra must be a HandlerHolder, or the cast throws ClassCastException.
        RequestHandler listener = ((HandlerHolder) this.owner.extra).requestListener;
        // pair.first must be a non-null Integer; unboxing null throws NullPointerException.
        int key = (Integer) this.pair.first;
        EntryItem item = (EntryItem) this.pair.second;
        switch (this.kind) {
            case 0:
                listener.onMiss(key, item, this.sink, this.signal);
                break;
            case 1:
                listener.onHold(key, item, this.sink, this.signal);
                break;
            // Every kind other than 0 or 1 lands here, so kind 2, or even 7, is reported as a
            // cancel.
            default:
                listener.onTimeout(key, item, this.sink, this.signal);
                break;
        }
    }
}
