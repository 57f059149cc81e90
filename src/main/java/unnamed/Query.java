package unnamed;

/**
 * A position in a request list, with the result found there if any.
 */
public final class Query {
    public final SearchResult result;
    /**
     * Index within request; result may be absent at this position.
     */
    public final int position;
    public final SourceList request;

    public Query(SearchResult result, int position, SourceList request) {
        this.result = result;
        this.position = position;
        this.request = request;
    }
}
