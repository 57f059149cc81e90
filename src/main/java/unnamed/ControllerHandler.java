package unnamed;

import android.os.Handler;
import android.os.Looper;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/**
 * A controller's main-thread handler. Besides messages it carries the seek-bar actions: pausing
 * progress updates and auto-hide while the user drags, and seeking the player.
 */
public final class ControllerHandler extends Handler {
    public final BaseVideoController controller;
    public MediaPlayerControl playerControl;

    public ControllerHandler(BaseVideoController controller, Handler.Callback callback) {
        // Bound to the main looper so handled messages may touch views, whatever thread posts
        // them.
        super(Looper.getMainLooper(), callback);
        this.controller = controller;
    }

    /**
     * Stops progress updates so they do not move the bar during the user's drag; endSeek restarts
     * them.
     */
    public void startSeek() {
        controller.stopProgress();
    }

    public void pauseAutoHide() {
        controller.stopFadeOut();
    }

    public void seekTo(int positionMs) {
        // playerControl is set after construction, so seeks made before then are dropped.
        if (playerControl != null) {
            playerControl.seekTo(positionMs);
        }
    }

    public void endSeek() {
        controller.startProgress();
    }

    public void resumeAutoHide() {
        controller.startFadeOut();
    }
}
