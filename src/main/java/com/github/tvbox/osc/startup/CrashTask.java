package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.ui.activity.CrashActivity;

import unnamed.CrashConfig;
import unnamed.CrashConfigHolder;
import unnamed.StartupTask;

/**
 * Replaces the global crash config with a rebuilt copy before any activity can crash.
 */
public class CrashTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // copy the current config without its listeners and route crashes to CrashActivity
        CrashConfig config = CrashConfigHolder.config;
        // newConfig starts as a field-by-field copy. Fields not listed here keep CrashConfig's
        // defaults.
        CrashConfig newConfig = new CrashConfig();
        newConfig.backgroundMode = config.backgroundMode;
        newConfig.enabled = config.enabled;
        newConfig.showErrorDetails = config.showErrorDetails;
        newConfig.showRestartButton = config.showRestartButton;
        newConfig.logErrorOnRestart = config.logErrorOnRestart;
        newConfig.trackActivities = config.trackActivities;
        newConfig.minTimeBetweenCrashesMs = config.minTimeBetweenCrashesMs;
        newConfig.errorDrawable = config.errorDrawable;
        newConfig.errorActivityClass = config.errorActivityClass;
        newConfig.restartActivityClass = config.restartActivityClass;
        newConfig.eventListener = null;
        newConfig.customListener = null;
        // These two overrides come after the copy, so the copied backgroundMode and
        // errorActivityClass never take effect.
        newConfig.backgroundMode = 0;
        newConfig.errorActivityClass = CrashActivity.class;
        // The holder is reassigned only after every field of newConfig has been set.
        CrashConfigHolder.config = newConfig;
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        // the start waits for the new config, so no activity crashes under the old one
        return true;
    }
}
