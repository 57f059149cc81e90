package unnamed;

/**
 * One subtitle cue: its text and where it is placed. Float values are fractions of the screen;
 * UNSET leaves the choice to the renderer.
 */
public final class Cue {
    /**
     * The most negative float, so no real position or fraction can equal it.
     */
    public static final float UNSET = -Float.MAX_VALUE;

    public final CharSequence text;
    public final float line;
    public final boolean lineIsPercent;
    public final float position;
    public final float size;
    public final int textAlignment;

    public Cue(CharSequence text, float line, boolean lineIsPercent, float position, float size, int textAlignment) {
        this.text = text;
        this.line = line;
        this.lineIsPercent = lineIsPercent;
        this.position = position;
        this.size = size;
        this.textAlignment = textAlignment;
    }
}
