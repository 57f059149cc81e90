package unnamed;

/**
 * Display-size dependent danmaku timing: how long scrolling, fixed and special danmaku stay on
 * screen for the current view size.
 */
public final class ConfigHolder {
    public int lineCount;
    public int lineIndex;
    public Object callback;
    /** Speed factor a new scroll duration starts with. */
    public float scale = 1.0f;
    /** Base on-screen time of one danmaku, in milliseconds. */
    public int timeoutMs = 3800;
    public int lastWidth;
    public int lastHeight;
    public DanmakuDuration scrollDuration;
    public DanmakuDuration fixedDuration;
    public DanmakuDuration specialDuration;
    /** The longest of the durations above; what the renderer keeps danmaku for. */
    public long maxDuration = 4000L;
    public float sizeFactor = 1.0f;

    /** Stores the view size and rebuilds the durations when it changed. */
    public final void applySize(int width, int height, float factor) {
        // Skips the rebuild only when nothing changed and the durations exist. A null
        // scrollDuration forces the first build.
        if (width == lastWidth && height == lastHeight && factor == sizeFactor && scrollDuration != null) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        sizeFactor = factor;
        // Example: timeoutMs 3800 and factor 1.5 give 5700 ms; the cast drops any fraction.
        long scroll = (long) (timeoutMs * factor);
        if (scrollDuration == null) {
            scrollDuration = new DanmakuDuration(scroll);
            // The speed factor is set only at creation; later scale changes go through
            // updateDurations.
            scrollDuration.factor = scale;
        }
        scrollDuration.setBaseDuration(scroll);
        if (fixedDuration == null) {
            // Fixed and special durations ignore factor and are made only once, so a later
            // timeoutMs change does not reach them.
            fixedDuration = new DanmakuDuration(timeoutMs);
        }
        if (specialDuration == null) {
            specialDuration = new DanmakuDuration(timeoutMs);
        }
        commit();
    }

    /** Re-applies the scroll duration's speed factor. */
    public final void updateDurations() {
        if (scrollDuration == null || fixedDuration == null) {
            return;
        }
        // Example: base 5700 and scale 0.5 give 2850 ms.
        scrollDuration.value = (long) (scrollDuration.baseDuration * scale);
        commit();
    }

    /** Recomputes maxDuration from the current durations. */
    public final void commit() {
        long max = 0;
        if (scrollDuration != null) {
            max = Math.max(max, scrollDuration.value);
        }
        if (fixedDuration != null) {
            max = Math.max(max, fixedDuration.value);
        }
        if (specialDuration != null) {
            max = Math.max(max, specialDuration.value);
        }
        // A max of zero keeps the previous maxDuration, so commit never sets it to 0.
        if (max > 0) {
            maxDuration = max;
        }
    }
}
