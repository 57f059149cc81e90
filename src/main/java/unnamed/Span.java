package unnamed;

/**
 * One end of a subtitle cue: its time in milliseconds.
 */
public final class Span {
    public int offset;

    public Span(int offset) {
        this.offset = offset;
    }
}
