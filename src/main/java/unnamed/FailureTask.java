/*
 * Hands one session failure to the progress listener in the owner's HandlerHolder extra, on
 * whatever thread runs it.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers a session error to the progress listener.
 */
public final class FailureTask implements Runnable {

    public final MultiHolder owner;

    public final int kind;

    public final Pair pair;

    public final Exception exception;

    public FailureTask(MultiHolder owner, int kind, Pair pair, Exception exception) {
        this.owner = owner;
        this.kind = kind;
        this.pair = pair;
        this.exception = exception;
    }

    @Override
    public void run() {
        SessionEventListener listener = ((HandlerHolder) this.owner.extra).progressListener;
        // Casting requires pair.first to be an Integer and pair.second an EntryItem.
        listener.onFailure((Integer) this.pair.first, (EntryItem) this.pair.second, this.exception);
    }
}
