/*
 * Applies danmaku visibility changes on the handler's looper thread. Callers queue SHOW_DANMAKUS
 * or HIDE_DANMAKUS, and handleMessage sets the view visible or invisible and redraws it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Drives a danmaku view: message 8 shows the danmaku layer and message 9 hides it.
 */
public class DanmakuDrawHandler extends Handler {
    public static final int SHOW_DANMAKUS = 8;
    public static final int HIDE_DANMAKUS = 9;

    public final View view;
    public boolean danmakusVisible = true;

    public DanmakuDrawHandler(Looper looper, View view) {
        super(looper);
        this.view = view;
    }

    /** Hides the danmaku layer; a pending show is dropped. */
    public void hideDanmakus() {
        // Calling again while already hidden does nothing, so at most one hide is queued from
        // here.
        if (!danmakusVisible) {
            return;
        }
        danmakusVisible = false;
        // Both kinds are removed so an earlier queued show cannot run after this hide and make the
        // layer visible again.
        removeMessages(SHOW_DANMAKUS);
        removeMessages(HIDE_DANMAKUS);
        obtainMessage(HIDE_DANMAKUS, null).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        // Without a view, each message is dropped.
        if (view == null) {
            return;
        }
        if (msg.what == SHOW_DANMAKUS) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        } else if (msg.what == HIDE_DANMAKUS) {
            view.setVisibility(View.INVISIBLE);
            view.invalidate();
        }
    }
}
