package unnamed;

import com.github.tvbox.osc.base.App;

import java.io.File;

/**
 * Empties the app's cache directory (images, http and player caches) and the in-memory cache.
 */
public final class CacheClearTask implements Runnable {
    @Override
    public void run() {
        // Drops CacheHelper's in-memory copies. Its preferences file lies outside the cache
        // directory and stays.
        CacheHelper.clearCache();
        File[] files = App.instance.getCacheDir().listFiles();
        // Null when the directory is missing or cannot be listed.
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) {
        // Children go first, since File.delete fails on a non-empty directory; failed deletes are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
