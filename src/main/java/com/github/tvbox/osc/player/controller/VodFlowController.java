/*
 * Floating-player controller: it wires the play/pause, next, close and fullscreen buttons and a
 * seek bar, and keeps its own player reference for isPlayerReady. Showing and hiding the bars, and
 * loading changes, are sent as messages on handler for the PlayerActionHandler to act on.
 * onPlayStateChanged recomputes playerReady on each state change, then sends the matching message
 * or hands completion and errors to the listener.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import org.json.JSONObject;

import unnamed.PlaybackSeekListener;
import unnamed.PlayerActionHandler;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Controller of the floating (picture in window) player. Its bars are shown with message 1002 and
 * hidden with 1003, handled by a PlayerActionHandler; 1004 applies the stored speed once the
 * player is ready.
 */
public class VodFlowController extends BaseController implements View.OnClickListener {
    /** Milliseconds one seek step moves. */
    public static int seekStep = 10000;

    /**
     * While true, setProgress skips updating the bar and time text.
     */
    public boolean seeking;
    public boolean suppressNextShow;
    public boolean seekFocusPending;
    /**
     * Set by onPlayStateChanged; true only in the prepared, playing, paused, buffered and
     * buffering states.
     */
    public boolean playerReady;
    public JSONObject playerConfig = new JSONObject();
    public MediaPlayerControl player;

    public View controlsView;
    /** The bars FlowAnimListener hides when the hide animation ends. */
    public View topBar;
    public View bottomBar;
    public SeekBar seekBar;
    public TextView seekTimeView;
    public TextView currentTimeView;
    public View playButton;
    /**
     * Removed from handler whenever visibility changes.
     */
    public final Runnable hideRunnable = this::hide;

    public VodFlowController(Context context) {
        super(context);
        controlsView = findViewById(R.id.vod_control_bar);
        topBar = findViewById(R.id.top_container);
        bottomBar = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekTimeView = findViewById(R.id.tv_slide_progress_text);
        currentTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.play_pause);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, 2));
        playButton.setOnClickListener(this);
        findViewById(R.id.play_next).setOnClickListener(this);
        findViewById(R.id.flow_close).setOnClickListener(this);
        findViewById(R.id.flow_fullscreen).setOnClickListener(this);
        callBackListener = new PlayerActionHandler(this, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_flow_control_view;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // Kept here so isPlayerReady can tell whether a player was ever attached.
        player = mediaPlayer;
    }

    public void setPlayerConfig(JSONObject config) {
        this.playerConfig = config;
        // Sending 1004 at once lets a new config take effect without waiting for the next
        // STATE_PREPARED.
        handler.sendEmptyMessage(1004);
    }

    public boolean isPlayerReady() {
        // Both are needed: a player attached and a state in which it can take commands.
        return player != null && playerReady;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_pause) {
            playerWrapper.togglePlay();
        } else if (listener == null) {
            // Without a listener only play/pause works.
            return;
        } else if (id == R.id.play_next) {
            listener.playNext(false);
        } else if (id == R.id.flow_fullscreen) {
            // Leaves the floating window for the play screen.
            listener.startFloatingPlayer();
        } else if (id == R.id.flow_close) {
            listener.goHome();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // A visibility change cancels any pending hide before the show or hide message is queued.
        handler.removeCallbacks(hideRunnable);
        handler.sendEmptyMessage(isVisible ? 1002 : 1003);
    }

    @Override
    protected void setProgress(int duration, int position) {
        if (seeking) {
            return;
        }
        // With a duration of 0 or less the bar keeps its last value, but the current time text
        // still updates.
        if (duration > 0) {
            seekBar.setProgress((int) (position * 1.0 / duration * seekBar.getMax()));
        }
        currentTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Computed before the switch, so the handler's messages and the listener see the new
        // readiness; preparing, completed and error leave it false.
        playerReady = playState == VideoView.STATE_PREPARED || playState == VideoView.STATE_PLAYING
                || playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_BUFFERED
                || playState == VideoView.STATE_BUFFERING;
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                // Loading states send 1000, and playing or buffered send 1001, so each loading
                // phase is paired with its end.
                handler.sendEmptyMessage(1000);
                break;
            case VideoView.STATE_PREPARED:
                // Each prepared video gets the stored config again through 1004.
                handler.sendEmptyMessage(1004);
                break;
            case VideoView.STATE_PLAYING:
                handler.sendEmptyMessage(1001);
                startProgress();
                break;
            case VideoView.STATE_BUFFERED:
                handler.sendEmptyMessage(1001);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                if (listener != null) {
                    // Reaching the end moves on through the listener, as in the full-screen
                    // controller.
                    listener.playNext(false);
                }
                break;
            case VideoView.STATE_ERROR:
                if (listener != null) {
                    listener.onPlayError();
                }
                break;
            default:
                break;
        }
    }
}
