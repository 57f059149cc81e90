package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PlaybackControl;
import unnamed.PlaybackSource;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view: exposes the engine it plays with, can start the next video from the
 * beginning instead of the saved position, and can stop playback.
 */
public class MyVideoView extends VideoView implements PlaybackControl, PlaybackSource {
    private boolean playFromZeroOnce;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The engine playing now; null before the first play. */
    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /** Makes the next prepared video start at 0 even when a position was saved for it. */
    public void setPlayFromZeroPositionOnce(boolean once) {
        this.playFromZeroOnce = once;
    }

    @Override
    public void onPrepared() {
        // The flag is cleared before use, so one call affects only the next prepare. Later videos
        // resume from their saved position again.
        if (playFromZeroOnce) {
            playFromZeroOnce = false;
            // This must be zeroed before super.onPrepared, which seeks to mCurrentPosition when it
            // is above zero.
            mCurrentPosition = 0;
        }
        super.onPrepared();
    }

    /** Starts or resumes playback when it is not playing. */
    public void ensureActive() {
        if (!isPlaying()) {
            start();
        }
    }

    /** The engine kind playing: 1 IJK, 2 Exo, 0 the system player or none yet. */
    public int kind() {
        // Read once into a local, so both checks test the same engine.
        AbstractPlayer player = mMediaPlayer;
        if (player instanceof unnamed.IjkTrackPlayer) {
            return 1;
        }
        if (player instanceof unnamed.ExoTrackPlayer) {
            return 2;
        }
        return 0;
    }

    /** Stops and releases the engine; the view can play again with a new url. */
    public void stopPlay() {
        release();
    }
}
