package unnamed;

/**
 * The indexes start..end (both included) of a run of keys in a SourceList.
 */
public final class SearchSpan {
    public int start;
    /**
     * Inclusive: start 2 and end 4 cover three keys.
     */
    public int end;
}
