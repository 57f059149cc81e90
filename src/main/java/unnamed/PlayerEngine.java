package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

/**
 * The player engine a video view plays with (the platform media player underneath).
 */
public abstract class PlayerEngine extends AndroidMediaPlayer {

    /**
     * The context goes straight to AndroidMediaPlayer.
     */
    public PlayerEngine(Context context) {
        super(context);
    }
}
