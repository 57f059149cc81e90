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
    public TextMeasure scrollDuration;
    public TextMeasure fixedDuration;
    public TextMeasure specialDuration;
    /** The longest of the durations above; what the renderer keeps danmaku for. */
    public long maxDuration = 4000L;
    public float sizeFactor = 1.0f;

    /** Stores the view size and rebuilds the durations when it changed. */
    public final void applySize(int width, int height, float factor) {
        if (width == lastWidth && height == lastHeight && factor == sizeFactor && scrollDuration != null) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        sizeFactor = factor;
        long scroll = (long) (timeoutMs * factor);
        if (scrollDuration == null) {
            scrollDuration = new TextMeasure(scroll);
            scrollDuration.scale = scale;
        }
        scrollDuration.setSize(scroll);
        if (fixedDuration == null) {
            fixedDuration = new TextMeasure(timeoutMs);
        }
        if (specialDuration == null) {
            specialDuration = new TextMeasure(timeoutMs);
        }
        commit();
    }

    /** Re-applies the scroll duration's speed factor. */
    public final void updateDurations() {
        if (scrollDuration == null || fixedDuration == null) {
            return;
        }
        scrollDuration.width = (long) (scrollDuration.size * scale);
        commit();
    }

    /** Recomputes maxDuration from the current durations. */
    public final void commit() {
        long max = 0;
        if (scrollDuration != null) {
            max = Math.max(max, scrollDuration.width);
        }
        if (fixedDuration != null) {
            max = Math.max(max, fixedDuration.width);
        }
        if (specialDuration != null) {
            max = Math.max(max, specialDuration.width);
        }
        if (max > 0) {
            maxDuration = max;
        }
    }
}
