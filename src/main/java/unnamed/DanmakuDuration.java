package unnamed;

/**
 * A danmaku display duration: the base duration in milliseconds, the speed factor, and the
 * resulting value (base duration times factor).
 */
public final class DanmakuDuration {
    public long baseDuration;
    public float factor = 1.0f;
    public long value;

    public DanmakuDuration(long baseDuration) {
        this.baseDuration = baseDuration;
        this.value = baseDuration;
    }

    public final void setBaseDuration(long baseDuration) {
        this.baseDuration = baseDuration;
        // 4000 ms at factor 1.5 gives 6000; the cast drops any fraction.
        this.value = (long) (baseDuration * factor);
    }
}
