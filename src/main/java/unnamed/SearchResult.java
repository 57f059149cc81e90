package unnamed;

/**
 * A match found for a source key: its score, and for exact matches the priority and position
 * that break ties; rank orders inexact matches (-1 when unranked).
 */
public final class SearchResult {
    public final Object key;
    public final long score;
    public final boolean exact;
    public int priority;
    public int position;
    /**
     * Starts at -1; only a match given a rank changes it.
     */
    public int rank = -1;

    /**
     * priority and position start at 0 and are set after construction.
     */
    public SearchResult(Object key, long score, boolean exact) {
        this.key = key;
        this.score = score;
        this.exact = exact;
    }

    public boolean isExact() {
        return exact;
    }
}
