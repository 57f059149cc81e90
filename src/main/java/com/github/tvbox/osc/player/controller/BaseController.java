package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import unnamed.ControllerCallback;
import unnamed.ControllerHandler;
import unnamed.MessageHandler;
import unnamed.PlayerControlListener;
import unnamed.TaskRunnable;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/**
 * Base of the player controllers. Its handler shows (100) or hides (101) the message view, shows
 * or hides the hint (201/202) and loading (203/204) views, and passes other messages to
 * callBackListener. While attached it refreshes the network speed once a second.
 */
public abstract class BaseController extends unnamed.BaseVideoController {
    /** Decimals of the network speed text. */
    public static int speedFormat = 2;

    public final ControllerHandler handler;
    public ControllerCallback callBackListener;
    public PlayerControlListener listener;
    public View hintView;
    public View loadingView;
    public TextView messageView;
    public TextView titleView;
    public TextView speedText;
    public TextView speedTextAlt;
    public final Runnable speedRunnable;

    public BaseController(Context context) {
        super(context);
        handler = new ControllerHandler(this, new MessageHandler(this, 0));
        speedRunnable = new TaskRunnable(this, 4);
        // These views may be null in a layout without these ids. setTitle and onAttachedToWindow
        // check for that.
        hintView = findViewById(R.id.play_load_tip);
        loadingView = findViewById(R.id.play_loading);
        messageView = findViewById(R.id.play_load_error);
        titleView = findViewById(R.id.tv_title_top);
        speedText = findViewById(R.id.tv_speed_top);
        speedTextAlt = findViewById(R.id.tv_speed_top_hide);
        setOnClickListener(view -> toggleShowState());
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // The handler keeps its own reference to the player control, kept in step with the
        // controller's.
        handler.playerControl = mediaPlayer;
    }

    /** Shows the controls when hidden and hides them when shown (a tap on the player). */
    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setListener(PlayerControlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first, so attaching again never queues a second refresh loop.
        handler.removeCallbacks(speedRunnable);
        // The speed refresh starts only when both speed views exist in the layout.
        if (speedText != null && speedTextAlt != null) {
            handler.post(speedRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopped on detach, so the refresh does not keep posting for a view that is gone.
        handler.removeCallbacks(speedRunnable);
    }
}
