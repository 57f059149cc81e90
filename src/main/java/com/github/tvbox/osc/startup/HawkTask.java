package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.hawk.Hawk;

import unnamed.StartupTask;

/**
 * Opens the Hawk key-value store. Tasks that read settings list this task as a dependency.
 */
public class HawkTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        Hawk.init(context).build();
        return null;
    }

    /**
     * Built on the main thread and waited for, so no later task or screen reaches Hawk before
     * build() runs.
     */
    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
