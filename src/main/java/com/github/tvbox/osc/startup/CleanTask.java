/*
 * Clears player and download caches during startup on a background thread, without the main thread
 * waiting for it. It resolves four directories: the ijk and thunder subdirectories from AppUtils,
 * an exo directory under the app's cache root, and the path MetadataDecoder gives. It then deletes
 * each one that exists.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;

import java.io.File;

import unnamed.MetadataDecoder;
import unnamed.AppUtils;
import unnamed.StartupTask;

public class CleanTask extends StartupTask {

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        String ijkCachePath = AppUtils.ensureCacheSubdir("ijk");
        File fileRoot = App.instance.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is the fallback and fileRoot is never null below.
        if (fileRoot==null) {
            fileRoot = App.instance.getCacheDir();
        }
        File exoCacheDir = new File(fileRoot.getAbsolutePath() + "/exo");
        if (!exoCacheDir.exists()) {
            exoCacheDir.mkdirs();
        }
        String thunderCachePath = AppUtils.ensureCacheSubdir("thunder");
        String m3u8CachePath = MetadataDecoder.getCachePath(App.instance);
        File ijkCacheDir = new File(ijkCachePath);
        File thunderCacheDir = new File(thunderCachePath);
        File m3u8CacheDir = new File(m3u8CachePath);
        // Each deletion has its own try, so a failure on one directory is only printed and the
        // remaining directories are still attempted.
        try {
            if (ijkCacheDir.exists()) {
                AppUtils.deleteRecursively(ijkCacheDir);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (exoCacheDir.exists()) {
                AppUtils.deleteRecursively(exoCacheDir);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (thunderCacheDir.exists()) {
                AppUtils.deleteRecursively(thunderCacheDir);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (m3u8CacheDir.exists()) {
                AppUtils.deleteRecursively(m3u8CacheDir);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    /**
     * Startup does not block on this task, so the main thread may go on while the deletions are
     * still running.
     */
    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
