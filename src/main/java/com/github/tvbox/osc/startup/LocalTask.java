/*
 * Applies the stored language choice at startup. The Hawk key "language" defaults to 0, which sets
 * the locale to "zh", while any other value passes an empty locale string.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import unnamed.StartupTask;
import unnamed.ClickUtils;

public class LocalTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // 默认0:中文
        int index = Hawk.get("language", 0);
        if (index==0) {
            ClickUtils.setLocale(App.instance, "zh");
        } else {
            ClickUtils.setLocale(App.instance, "");
        }
        return null;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        List<String> dependencies = new ArrayList<>();
        // HawkTask is named by its class so it runs first, because Hawk must be ready before the
        // preference is read.
        dependencies.add("com.github.tvbox.osc.startup.HawkTask");
        return dependencies;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true; //主线程等待本地任务完成
    }
}
