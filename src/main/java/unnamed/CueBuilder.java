/*
 * Holds mutable cue settings that a parser fills in one at a time. build copies each current field
 * into a new PartialCue, so reassigning a builder field afterwards does not change a cue that was
 * already built.
 */
package unnamed;

/**
 * Collects the settings of a WebVTT cue (line, position, size, align) and its text.
 */
public final class CueBuilder {
    public static final int ALIGN_START = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_END = 3;

    public CharSequence text;
    public float line = Cue.UNSET;
    public boolean lineIsPercent;
    public float position = Cue.UNSET;
    public float size = 1.0f;
    public int textAlignment = ALIGN_CENTER;

    public PartialCue build() {
        PartialCue cue = new PartialCue();
        cue.text = text;
        cue.line = line;
        cue.lineIsPercent = lineIsPercent;
        cue.position = position;
        cue.size = size;
        cue.textAlignment = textAlignment;
        return cue;
    }
}
