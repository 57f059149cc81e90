/*
 * Sets the video view's global VideoViewConfig at startup. The config allows playback on mobile
 * networks, leaves orientation handling off, requests audio focus, and uses the Android
 * MediaPlayer factory with a TextureView-based render view as defaults. create is flagged to run
 * on the main thread, but the main thread is not made to wait for it.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

import unnamed.StartupTask;

/**
 * Gives the video view its global defaults; the player screen picks the engine per play.
 */
public class PlayerTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayOnMobileNetwork(true)
                .setEnableOrientation(false)
                .setEnableAudioFocus(true)
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build());
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
