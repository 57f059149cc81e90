package unnamed;

/**
 * A progress event posted to a handler. With a PlayerWrapper it tells the player's listener the
 * position; in the other form it carries an owner's event (kind 0 ready, 1 flushed) for the
 * owner's pair, and runs the pair when it is a Runnable.
 */
public final class ProgressTask implements Runnable {
    /**
     * The runtime type of host picks the branch in run.
     */
    public final Object host;
    public final long positionUs;
    public final Object pair;
    public final Object signal;
    public final int kind;

    public ProgressTask(PlayerWrapper host, long positionUs) {
        this.host = host;
        this.positionUs = positionUs;
        this.pair = null;
        this.signal = null;
        // -1 marks the position form; that branch never reads kind.
        this.kind = -1;
    }

    public ProgressTask(Object host, Object pair, Object signal, int kind) {
        this.host = host;
        this.positionUs = 0L;
        this.pair = pair;
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Branches are tried in order; a task that matches none does nothing.
        if (host instanceof PlayerWrapper) {
            PlayerWrapper wrapper = (PlayerWrapper) host;
            // With no listener set, the position is dropped.
            if (wrapper.listener != null) {
                wrapper.listener.postProgress(positionUs);
            }
        } else if (host instanceof MultiHolder && pair instanceof android.util.Pair) {
            // A media source's event: kind 0 upstream discarded, 1 downstream format changed.
            RequestHandler listener = ((HandlerHolder) ((MultiHolder) host).extra).requestListener;
            android.util.Pair p = (android.util.Pair) pair;
            // Every kind other than 0 goes to onFlush.
            if (kind == 0) {
                listener.onReady((Integer) p.first, (EntryItem) p.second, (MediaLoadData) signal);
            } else {
                listener.onFlush((Integer) p.first, (EntryItem) p.second, (MediaLoadData) signal);
            }
        } else if (pair instanceof Runnable) {
            ((Runnable) pair).run();
        }
    }
}
