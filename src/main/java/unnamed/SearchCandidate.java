/*
 * Tracks one candidate's position, weight and best exact result while a search moves between
 * source lists. The constructor takes its weight from an optional SearchResult. advance remaps the
 * stored index from one list into another. isBetterThan compares the candidate against a Query's
 * current result by score, then by key order in the request, then by priority or rank.
 */
package unnamed;

/**
 * Search candidate for a request.
 */
public final class SearchCandidate {
    /**
     * Build a candidate.
     */
    public SearchCandidate(Owner searchScopeResolverImpl, String hostname, int startIndex, SearchResult searchResult) {
        this.owner = searchScopeResolverImpl;
        this.name = hostname;
        this.index = startIndex;
        this.weight = searchResult == null ? -1 : searchResult.score;
        // best is only filled for an exact result, so a non-exact result sets the weight but
        // leaves best null.
        if (searchResult != null && searchResult.isExact()) this.best = searchResult;
    }

    /**
     * Source owner.
     */
    public final Owner owner;

    /**
     * The source it self.
     */
    public final String name;

    /**
     * Current candidate position.
     */
    public int index;

    /**
     * Current candidate weight, "-1" when created without a result.
     */
    public long weight;

    /**
     * Current best result, only set from an exact result.
     */
    public SearchResult best;

    public boolean ready, resolved;

    /**
     * Resolves the index from one list into another; returns false when it is lost.
     */
    public final boolean advance(SourceList sourceKeys, SourceList request) {
        int i = index;
        final int length = sourceKeys.size();
        if (i < length) {
            Owner owner = this.owner;
            // prepare is handed owner.range, which the loop then reads as an inclusive start..end
            // span of key positions in sourceKeys.
            sourceKeys.prepare(i, owner.range);
            SearchSpan range = owner.range;
            // The first key in the span that request contains gives the new position, after
            // resolving with owner.offset; if none is found, i stays -1.
            i = -1;
            for (int j = range.start; j <= range.end; ++j)
                if ((i = request.indexOf(sourceKeys.keyAt(j))) != -1) {
                    i = request.resolve(i, owner.offset, false).position;
                    break;
                }
        } else if (i >= request.size()) i = -1;
        // An index past the end of sourceKeys is kept unless it is also past request. The
        // candidate survives only when a position was found and any best result's key is still in
        // request.
        return (index = i) != -1 && ((best == null) || (request.indexOf(best.key) != -1));
    }

    public final boolean isBetterThan(Query query) {
        SearchResult searchResult = query.result, best;
        // With no query result, any index other than the query's position counts as better.
        if (searchResult == null) return index != query.position;
        long weight = this.weight;
        // A candidate created without a result never beats a query that has one.
        if (weight == -1) return false;
        if (searchResult.score > weight) return true;
        if ((best = this.best) == null) return false;
        SourceList request = query.request;
        int resultIndex = request.indexOf(searchResult.key);
        int bestIndex = request.indexOf(best.key);
        // A lower score than best, or a key earlier in request than best's key, loses. A later key
        // wins. An equal key position falls through to the tie-break below.
        if (searchResult.score < best.score || resultIndex < bestIndex)
            return false;
        if (resultIndex > bestIndex) return true;
        boolean at;
        // For exact results, a higher priority wins, then a later position. Otherwise a rank of -1
        // or a rank above best's priority wins.
        if (searchResult.isExact())
            at = searchResult.priority > best.priority ||
                    searchResult.priority == best.priority && searchResult.position > best.position;
        else
            at = searchResult.rank == -1 || searchResult.rank > best.priority;
        return at;
    }
}
