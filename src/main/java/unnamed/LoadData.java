package unnamed;

/**
 * What a loader builds for one model: the cache key and the fetcher of the data.
 */
public final class LoadData {
    public final UriKey sourceKey;
    public final BaseFetcher fetcher;

    /**
     * Both are fixed at construction; a different model needs a new LoadData.
     */
    public LoadData(UriKey sourceKey, BaseFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
