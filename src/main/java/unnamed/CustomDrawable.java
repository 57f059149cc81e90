package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

/**
 * The player engine a video view plays with (the platform media player underneath).
 */
public abstract class CustomDrawable extends AndroidMediaPlayer {

    public CustomDrawable(Context context) {
        super(context);
    }
}
