package unnamed;

/**
 * When a floating window is shown: only over the current activity, only while the app is in the
 * foreground, only while it is in the background, or always.
 */
public enum ShowPattern {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
