/*
 * Builds the panel from its layout and routes its work through a main-looper handler, so show and
 * hide only queue message 1002 or 1003, and the views change on the UI thread. The fullscreen and
 * close buttons forward to flowClick, while a tap on the mask hides the panel.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.tvbox.osc.R;

import unnamed.DispatchHolder;

/**
 * The panel over the floating live player: message 1002 on handler shows it (sliding up, with
 * the dimming mask), 1003 hides it; showRunnable runs once the show animation is done and hides
 * the panel again after a while. flowClick hears the panel's buttons.
 */
public class LiveFlowController extends FrameLayout {
    /**
     * Five seconds from showRunnable running until the queued hide (1003) fires.
     */
    private static final long AUTO_HIDE_MS = 5000L;

    public final View flowPanel;
    public final View maskView;
    public final Handler handler;
    public final Runnable showRunnable;
    public View.OnClickListener flowClick;

    public LiveFlowController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_live_flow_control_view, this, true);
        flowPanel = findViewById(R.id.play_flow);
        maskView = findViewById(R.id.flow_drag);
        final DispatchHolder messages = new DispatchHolder(this, 0);
        // Bound to the main looper, so show and hide may be called from any thread; each message
        // is passed on to messages.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.handleMessage(msg);
            }
        };
        showRunnable = new Runnable() {
            @Override
            public void run() {
                // Dropping a queued 1003 first keeps a single pending hide, so a second run
                // restarts the full five seconds instead of adding a second timer.
                handler.removeMessages(1003);
                handler.sendEmptyMessageDelayed(1003, AUTO_HIDE_MS);
            }
        };
        View.OnClickListener buttons = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flowClick is read at click time, so it can be set after construction; a click
                // while it is null does nothing.
                if (flowClick != null) {
                    flowClick.onClick(v);
                }
            }
        };
        findViewById(R.id.flow_fullscreen).setOnClickListener(buttons);
        findViewById(R.id.flow_close).setOnClickListener(buttons);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        // A hide still queued from an earlier auto-hide is dropped so it cannot close the panel
        // just shown.
        handler.removeMessages(1003);
        handler.sendEmptyMessage(1002);
    }

    public void hide() {
        // Removing showRunnable stops it from queueing another delayed hide after this one.
        handler.removeCallbacks(showRunnable);
        handler.sendEmptyMessage(1003);
    }

    public boolean isShowing() {
        return flowPanel.getVisibility() == View.VISIBLE;
    }
}
