/*
 * Delivers one load error to the request listener on whatever thread runs it. The owner's extra,
 * cast to HandlerHolder, supplies the listener, and the pair supplies the index and item that the
 * error belongs to.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/**
 * Delivers a load error to the request listener.
 */
public final class ErrorTask implements Runnable {

    /**
     * The owner's extra must be a HandlerHolder, or run throws ClassCastException.
     */
    public final MultiHolder owner;

    public final Pair pair;

    public final LoadEventInfo sink;

    public final MediaLoadData signal;

    public final IOException exception;

    public final boolean cancelled;

    public final int kind;

    public ErrorTask(MultiHolder owner, Pair pair, LoadEventInfo sink, MediaLoadData signal, IOException exception, boolean cancelled, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.sink = sink;
        this.signal = signal;
        this.exception = exception;
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        RequestHandler listener = ((HandlerHolder) this.owner.extra).requestListener;
        // pair.first must be an Integer and pair.second an EntryItem, or these casts throw
        // ClassCastException.
        listener.onRequestError((Integer) this.pair.first, (EntryItem) this.pair.second, this.sink, this.signal, this.exception, this.cancelled);
    }
}
