/*
 * Wires the full-screen VOD controls: the buttons, the seek bar, a clock refreshed each second on
 * the base handler, and an eight-second auto-hide run on seekHandler. playerConfig holds scale
 * ("sc") and speed ("sp"). The speed and scale buttons change it in place, applyPlayerConfig
 * pushes it to the player, and listener.updatePlayerCfg is told afterwards. It is applied again on
 * each STATE_PREPARED, so a new video keeps the settings. Play state changes switch the loading
 * view and play button text, and hand completion and errors to the listener. With the controls
 * hidden, D-pad keys seek or show them; with them shown, any key restarts the auto-hide.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.PlaybackSeekListener;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Full-screen controller of the VOD player: title and clock on top, seek bar and buttons below.
 * The keys left and right seek by seekStep, OK toggles the controls, and the buttons hand their
 * action to the listener (the playing screen).
 */
public class VodController extends BaseController implements View.OnClickListener {
    /** Milliseconds one left/right key press seeks. */
    public static int seekStep = 10000;
    /**
     * The order the speed button steps through; a stored speed not in this list makes the next
     * press pick 0.5.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};

    /**
     * While true, setProgress leaves the bar and time texts alone so playback updates do not fight
     * a drag.
     */
    public boolean seeking;
    /**
     * Only hideRunnable runs here, apart from the base handler that drives the clock and net
     * speed.
     */
    public final Handler seekHandler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = this::hide;
    /** Updates the clock once a second while attached. */
    public final Runnable clockRunnable;
    /**
     * setPlayerConfig replaces this with the caller's object, and the speed and scale buttons then
     * put into that same object.
     */
    public JSONObject playerConfig = new JSONObject();

    public View topBar;
    public View bottomBar;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public TextView seekTimeView;
    public TextView sysTimeView;
    public TextView playButton;
    public TextView speedButton;
    /** The parse services of a page being parsed; one picked is tried next (changeParse). */
    public ViewGroup parseRoot;

    public VodController(Context context) {
        super(context);
        topBar = findViewById(R.id.top_container);
        bottomBar = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        currentTimeView = findViewById(R.id.curr_time);
        totalTimeView = findViewById(R.id.total_time);
        seekTimeView = findViewById(R.id.tv_slide_progress_text);
        sysTimeView = findViewById(R.id.tv_sys_time);
        playButton = findViewById(R.id.play_pause);
        speedButton = findViewById(R.id.play_speed);
        parseRoot = findViewById(R.id.parse_root);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, 1));
        int[] buttons = {R.id.play_pause, R.id.play_prev, R.id.play_next, R.id.play_retry, R.id.play_speed,
                R.id.play_scale, R.id.play_subtitle, R.id.play_audio, R.id.play_video, R.id.play_flow, R.id.iv_danmu};
        // Buttons missing from the layout are skipped.
        for (int id : buttons) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        clockRunnable = new Runnable() {
            @Override
            public void run() {
                if (sysTimeView != null) {
                    sysTimeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
                }
                // Reposts itself, so one post keeps the clock going until the callback is removed
                // on detach.
                handler.postDelayed(this, 1000L);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_control_view;
    }

    public void setPlayerConfig(JSONObject config) {
        this.playerConfig = config;
        applyPlayerConfig();
    }

    /** Applies the stored scale ("sc") and speed ("sp") to the player. */
    private void applyPlayerConfig() {
        // With no player wrapper yet the config is only stored; STATE_PREPARED applies it later.
        if (playerWrapper == null || playerConfig == null) {
            return;
        }
        // Both keys share one try, so a bad "sc" value also skips applying "sp".
        try {
            if (playerConfig.has("sc")) {
                playerWrapper.player.setScreenScaleType(playerConfig.getInt("sc"));
            }
            if (playerConfig.has("sp")) {
                float speed = (float) playerConfig.getDouble("sp");
                playerWrapper.player.setSpeed(speed);
                if (speedButton != null) {
                    // Shows the speed as, for example, "x1.25".
                    speedButton.setText("x" + speed);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Play/pause works without a listener; every other button needs one.
        if (id == R.id.play_pause) {
            playerWrapper.togglePlay();
        } else if (listener == null) {
            // Returning here also skips restarting the auto-hide timer.
            return;
        } else if (id == R.id.play_prev) {
            listener.playPrevious();
        } else if (id == R.id.play_next) {
            listener.playNext(false);
        } else if (id == R.id.play_retry) {
            listener.replay(true);
        } else if (id == R.id.play_speed) {
            cycleSpeed();
        } else if (id == R.id.play_scale) {
            cycleScale();
        } else if (id == R.id.play_subtitle) {
            listener.showSubtitleDialog();
        } else if (id == R.id.play_audio) {
            listener.selectAudioTrack();
        } else if (id == R.id.play_video) {
            listener.showTrackSelector();
        } else if (id == R.id.play_flow) {
            listener.startFloatingPlayer();
        } else if (id == R.id.iv_danmu) {
            listener.toggleDanmaku();
        }
        // Any handled button press keeps the controls up for another eight seconds.
        restartAutoHide();
    }

    /** Lists the parse services under the buttons; picking one hands it to changeParse. */
    public void setParses(List<ParseBean> parses) {
        parseRoot.removeAllViews();
        for (ParseBean bean : parses) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_play_parse, parseRoot, false);
            ((TextView) item.findViewById(R.id.tvParse)).setText(bean.getName());
            // The listener is read when the item is clicked, not when the list is built.
            item.setOnClickListener(v -> listener.changeParse(bean));
            parseRoot.addView(item);
        }
    }

    private void cycleSpeed() {
        // Example: stored 1.0 matches index 2, so next is 3 and the speed becomes 1.25; stored 3.0
        // is index 6, and (6 + 1) % 7 wraps to 0.5.
        float speed = (float) playerConfig.optDouble("sp", 1.0);
        int next = 0;
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] == speed) {
                next = (i + 1) % SPEEDS.length;
            }
        }
        try {
            playerConfig.put("sp", (double) SPEEDS[next]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        applyPlayerConfig();
        listener.updatePlayerCfg();
    }

    private void cycleScale() {
        // Steps the scale through six values, for example 4 to 5, then 5 wraps to 0.
        int scale = (playerConfig.optInt("sc", VideoView.SCREEN_SCALE_DEFAULT) + 1) % 6;
        try {
            playerConfig.put("sc", scale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        applyPlayerConfig();
        listener.updatePlayerCfg();
    }

    private void restartAutoHide() {
        // Cancelling before posting keeps one pending hide, so each call restarts the full eight
        // seconds.
        seekHandler.removeCallbacks(hideRunnable);
        seekHandler.postDelayed(hideRunnable, 8000L);
    }

    @Override
    protected void setProgress(int duration, int position) {
        if (seeking || seekBar == null) {
            return;
        }
        if (duration > 0) {
            seekBar.setEnabled(true);
            // Example: position 30000 of duration 120000 on a bar with max 1000 gives progress
            // 250.
            seekBar.setProgress((int) (position * 1.0 / duration * seekBar.getMax()));
        } else {
            // A duration of 0 or less disables the bar, so dragging cannot seek in a stream
            // without a known length.
            seekBar.setEnabled(false);
        }
        // The buffered percent, 0 to 100, is scaled by ten to match a bar whose max is 1000.
        seekBar.setSecondaryProgress(playerWrapper.player.getBufferedPercentage() * 10);
        currentTimeView.setText(PlayerUtils.stringForTime(position));
        totalTimeView.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        topBar.setVisibility(isVisible ? VISIBLE : GONE);
        bottomBar.setVisibility(isVisible ? VISIBLE : GONE);
        // the net speed shows in the top bar while it is up, else on its own in the corner
        speedTextAlt.setVisibility(isVisible ? GONE : VISIBLE);
        if (isVisible) {
            // Focus goes to the play button so the D-pad starts from there when the controls
            // appear.
            playButton.requestFocus();
            restartAutoHide();
        } else {
            // Hidden controls need no pending auto-hide.
            seekHandler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                loadingView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                // Reapplied for each prepared video so its scale and speed match the stored
                // config.
                applyPlayerConfig();
                if (listener != null) {
                    // after the player's own prepared work, as the ad check may stop the player
                    post(listener::onPlaybackEnd);
                }
                break;
            case VideoView.STATE_PLAYING:
                loadingView.setVisibility(GONE);
                messageView.setVisibility(GONE);
                playButton.setText("||");
                startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setText("|>");
                break;
            case VideoView.STATE_BUFFERED:
                loadingView.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                if (listener != null) {
                    // Reaching the end moves on through the listener.
                    listener.playNext(false);
                }
                break;
            case VideoView.STATE_ERROR:
                loadingView.setVisibility(GONE);
                if (listener != null) {
                    listener.onPlayError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events with a player attached are handled here; key-up and anything else
        // go to the default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN || playerWrapper == null) {
            return super.dispatchKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        boolean shown = isShowing();
        if (!shown) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                long duration = playerWrapper.player.getDuration();
                long position = playerWrapper.player.getCurrentPosition();
                // Example: position 5000, left with seekStep 10000 gives -5000, clamped to 0;
                // position 115000, right, duration 120000 gives 125000, clamped to 120000.
                long target = position + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? seekStep : -seekStep);
                // With an unknown duration (0 or less) only the lower bound of 0 applies.
                target = Math.max(0, duration > 0 ? Math.min(target, duration) : target);
                playerWrapper.player.seekTo(target);
                show();
                return true;
            }
            // These keys only bring up the controls and are consumed, so the first press does not
            // also move focus or act on a button.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    || keyCode == KeyEvent.KEYCODE_MENU) {
                show();
                return true;
            }
        } else {
            // While the controls are up, any key press keeps them up for another eight seconds and
            // is then dispatched normally.
            restartAutoHide();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onBackPressed() {
        // The first Back press only hides the controls and is consumed.
        if (isShowing()) {
            hide();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single clock chain when the view is attached again.
        handler.removeCallbacks(clockRunnable);
        handler.post(clockRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(clockRunnable);
        seekHandler.removeCallbacks(hideRunnable);
    }
}
