package unnamed;

/**
 * A cue whose settings are known; text is set before build.
 */
public final class PartialCue {
    public CharSequence text;
    public float line = Cue.UNSET;
    public boolean lineIsPercent;
    public float position = Cue.UNSET;
    public float size = 1.0f;
    public int textAlignment = CueBuilder.ALIGN_CENTER;

    public Cue build() {
        // A null text builds a cue with empty text, so build works before text is set.
        return new Cue(text == null ? "" : text, line, lineIsPercent, position, size, textAlignment);
    }
}
