/*
 * Creates the shared ModeDispatcher instance, built with 0, once during startup on a background
 * thread without the main thread waiting.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StartupTask;
import unnamed.ModeDispatcher;

public class DatabaseTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // The second check inside the lock stops two threads that both passed the first test from
        // each constructing an instance.
        if (ModeDispatcher.instance == null) {
            synchronized (ModeDispatcher.class) {
                if (ModeDispatcher.instance == null) {

                    ModeDispatcher.instance = new ModeDispatcher(0);
                }
            }
        }
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
