package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Follows a player and posts an EntryEvent with the entry that covers the play position; the
 * polling itself runs in MessageHandler mode 1 (message 2184).
 */
public final class CueTracker {
    public static final int MSG_TICK = 2184;

    public final Object source;
    public PlaybackSource player;
    public List entries;
    public EntryEvent event;
    public Handler handler;

    public CueTracker(Object source) {
        this.source = source;
    }

    /** Starts following the player with entries sorted by time. */
    public void start(PlaybackSource player, List entries) {
        // Drops the pending tick of any earlier run before the new handler starts.
        stop();
        this.player = player;
        this.entries = entries;
        // Main looper: ticks and events run on the UI thread.
        handler = new Handler(Looper.getMainLooper(), new MessageHandler(this, 1));
        handler.sendEmptyMessage(MSG_TICK);
    }

    public void stop() {
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            // Nulled so a later stop is a no-op; start always builds a new handler.
            handler = null;
        }
    }
}
