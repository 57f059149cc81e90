package unnamed;

/**
 * One end of a subtitle cue: its time in milliseconds.
 */
public final class CueTime {
    /**
     * Not final: the time can be changed after the object is built.
     */
    public int offset;

    public CueTime(int offset) {
        this.offset = offset;
    }
}
