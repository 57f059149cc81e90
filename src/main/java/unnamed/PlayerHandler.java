package unnamed;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds a video player so whoever owns it can release it.
 */
public class PlayerHandler {
    /**
     * Set once, when constructed.
     */
    public final VideoView player;

    public PlayerHandler(VideoView player) {
        this.player = player;
    }
}
