package unnamed;

/**
 * A danmaku display duration: the base size in milliseconds, the speed factor, and the resulting
 * width (size times factor).
 */
public final class TextMeasure {
    public long size;
    public float scale = 1.0f;
    public long width;

    public TextMeasure(long size) {
        this.size = size;
        this.width = size;
    }

    public final void setSize(long size) {
        this.size = size;
        this.width = (long) (size * scale);
    }
}
