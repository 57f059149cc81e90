package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Keeps every live temporary file of the local web server by key, and the logger its cleanup
 * reports to.
 */
public final class TempFileRegistry {

    public static final Logger logger = Logger.getLogger("NanoHTTPD");

    /**
     * Concurrent so server threads can track and forget files without locking. A duplicate key
     * replaces the earlier entry.
     */
    private static final Map<String, TempFile> files = new ConcurrentHashMap<>();

    private TempFileRegistry() {
    }

    public static void track(String key, TempFile file) {
        files.put(key, file);
    }

    public static void forget(String key) {
        files.remove(key);
    }

    /**
     * Null when the key was never tracked or was already forgotten. A null key throws.
     */
    public static TempFile find(String key) {
        return files.get(key);
    }
}
