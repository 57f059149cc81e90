package unnamed;

/**
 * Told when a load has finished and when its data is reset.
 */
public interface ItemSink {
    /**
     * Receives the data once loading ends, which is when ItemSinkArg.save may be called.
     */
    void onLoadFinished(ItemSinkArg data);

    void onLoadReset(ItemSinkArg data);
}
