package unnamed;

/**
 * One part of a merged source. prepare makes sure its entries are known; size then holds them.
 */
public abstract class ChunkItem extends DriveMessage {
    public TableHolder size;

    public ChunkItem() {
        super(-1, null, null);
    }

    /**
     * Fills size when it is not known yet.
     */
    public abstract void prepare();
}
