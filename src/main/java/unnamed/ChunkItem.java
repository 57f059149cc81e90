package unnamed;

/**
 * One part of a merged source. prepare makes sure its entries are known; entries then holds them.
 */
public abstract class ChunkItem extends DriveMessage {
    public TableHolder entries;

    public ChunkItem() {
        // A part passes -1 and null for its DriveMessage arguments.
        super(-1, null, null);
    }

    /**
     * Fills entries when they are not known yet.
     */
    public abstract void prepare();
}
