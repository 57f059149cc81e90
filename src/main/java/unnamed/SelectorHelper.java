package unnamed;

import java.util.ArrayList;

/**
 * Small text and callback helpers.
 */
public final class SelectorHelper {
    private SelectorHelper() {
    }

    /**
     * A builder that starts with prefix, for building a date-time text.
     */
    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder createBuilder(String prefix) {
        // Same as begin.
        return begin(prefix);
    }

    /**
     * message followed by the value, as in "Unsupported flags value: 3".
     */
    public static String concat(int value, String message) {
        // value comes first but is appended last: concat(3, "Unsupported flags value: ") gives
        // "Unsupported flags value: 3".
        return message + value;
    }

    /**
     * Hands the permissions on to callback, when there is one.
     */
    public static void forwardPermissionResult(ArrayList permissions, boolean permanently, PermissionOutcomeCallback callback) {
        // With no callback the result is dropped.
        if (callback != null) {
            callback.onPermissionResult(permissions, permanently);
        }
    }
}
