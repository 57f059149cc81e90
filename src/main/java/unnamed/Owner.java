package unnamed;

/**
 * What a SearchCandidate belongs to: the span of source keys it covers and the offset applied
 * when its position is carried into a request.
 */
public final class Owner {
    /**
     * The span object is never replaced; only its contents change.
     */
    public final SearchSpan range = new SearchSpan();
    public int offset;
}
