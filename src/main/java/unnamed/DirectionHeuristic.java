package unnamed;

/**
 * Decides whether a run of text reads right to left.
 */
public interface DirectionHeuristic {
    /**
     * Looks at count characters from start; true means right to left.
     */
    boolean isRtl(CharSequence text, int start, int count);
}
