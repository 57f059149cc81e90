package unnamed;

import java.io.File;

/**
 * Gives the directory a cache keeps its files in, or null when there is none.
 */
public interface CacheDirectoryGetter {

    /**
     * Callers must handle null, which means the cache keeps no files.
     */
    File getCacheFile();
}
