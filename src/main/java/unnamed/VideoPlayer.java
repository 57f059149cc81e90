package unnamed;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/**
 * The playback control a video controller drives (the video view).
 */
public interface VideoPlayer extends MediaPlayerControl {
}
