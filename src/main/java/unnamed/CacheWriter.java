package unnamed;

import java.io.File;

/**
 * Writes data to a cache file. The defaults write nothing.
 */
public interface CacheWriter {

    default void writeBytes(byte[] data, Completion completion, ErrorCallback errorCallback) {
    }

    /**
     * Writes source to file; true on success.
     */
    default boolean writeStream(Object source, File file, ProgressListener listener) {
        // False means nothing was written. Implementations override only what they support.
        return false;
    }

    default void flush() {
    }

    default void reset() {
    }
}
