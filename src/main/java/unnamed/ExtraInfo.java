package unnamed;

/**
 * Styling carried by a subtitle cue (the style name of ASS/SSA lines).
 */
public final class ExtraInfo {
    /**
     * Not final, so the style can be changed after the cue is built.
     */
    public String style;

    public ExtraInfo(String style) {
        this.style = style;
    }
}
