/*
 * Runnable that reports a session state change to the progress listener held by its owner.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers a session state change to the progress listener.
 */
public final class SignalTask implements Runnable {

    public final MultiHolder owner;

    public final Pair pair;

    public final int position;

    public final int kind;

    public SignalTask(MultiHolder owner, Pair pair, int position, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner.extra must be a HandlerHolder; the pair holds the Integer key and the EntryItem,
        // and position is passed on as the new state.
        SessionEventListener listener = ((HandlerHolder) this.owner.extra).progressListener;
        listener.onSessionStateChanged((Integer) this.pair.first, (EntryItem) this.pair.second, this.position);
    }
}
