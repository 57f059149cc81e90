package unnamed;

/**
 * One danmaku: its time, text, type, colour and text size.
 */
public final class DanmakuItem {
    public long timeMs;
    public CharSequence text;
    public int type = 1;
    /**
     * Opaque white as ARGB.
     */
    public int textColor = 0xFFFFFFFF;
    public float textSize = 25f;
    public boolean shown;

    public DanmakuItem(long timeMs, CharSequence text) {
        this.timeMs = timeMs;
        this.text = text;
    }
}
