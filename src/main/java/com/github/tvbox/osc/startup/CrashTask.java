package com.github.tvbox.osc.startup;

import android.app.Activity;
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
        CrashConfig newConfig;
        // Values are read into locals and then assigned, so newConfig starts as a field-by-field
        // copy. Fields not listed here keep CrashConfig's defaults.
        int backgroundMode = config.backgroundMode;
        boolean enabled = config.enabled;
        boolean showErrorDetails = config.showErrorDetails;
        boolean showRestartButton = config.showRestartButton;
        boolean logErrorOnRestart = config.logErrorOnRestart;
        boolean trackActivities = config.trackActivities;
        long minTimeBetweenCrashesMs = config.minTimeBetweenCrashesMs;
        Integer errorDrawable = config.errorDrawable;
        Class<? extends Activity> errorActivityClass = config.errorActivityClass;
        Class<? extends Activity> restartActivityClass = config.restartActivityClass;
        newConfig = new CrashConfig();
        newConfig.backgroundMode = backgroundMode;
        newConfig.enabled = enabled;
        newConfig.showErrorDetails = showErrorDetails;
        newConfig.showRestartButton = showRestartButton;
        newConfig.logErrorOnRestart = logErrorOnRestart;
        newConfig.trackActivities = trackActivities;
        newConfig.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
        newConfig.errorDrawable = errorDrawable;
        newConfig.errorActivityClass = errorActivityClass;
        newConfig.restartActivityClass = restartActivityClass;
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
