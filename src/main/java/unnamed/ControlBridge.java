/*
 * Pairs a player control with its controller and turns requests into player calls, reading the
 * player's state first so a request matching the current state does nothing.
 */
package unnamed;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/**
 * Links a controller to the player it drives.
 */
public final class ControlBridge {
    public final MediaPlayerControl player;
    public final BaseVideoController controller;

    public ControlBridge(MediaPlayerControl player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void startFullScreen() {
        // Already full screen means no call, so repeated requests do not re-enter full screen.
        if (!player.isFullScreen()) {
            player.startFullScreen();
        }
    }

    public void stopFullScreen() {
        if (player.isFullScreen()) {
            player.stopFullScreen();
        }
    }

    /**
     * State is read on each call, so two quick calls pause and then start again.
     */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
