/*
 * Runs QuickJSLoader.init during app startup and returns no value. Unlike the Hawk and AutoSize
 * tasks, it answers false to both main-thread questions.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.whl.quickjs.android.QuickJSLoader;

import unnamed.StartupTask;

/**
 * Loads the QuickJS engine that JavaScript spiders run on.
 */
public class JsTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        QuickJSLoader.init();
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
