package unnamed;

/**
 * Merges several parts: count is the number still preparing, items the parts, table the merged
 * entries once every part is ready. loader is told when the table is built and when a part asks
 * to continue.
 */
public class ChunkHolder {
    public interface Loader {
        void forwardRequest(ChunkHolder holder);

        void attach(ChunkHolder holder);
    }

    public final ChunkItem[] items;
    public int count;
    public TableHolder table;
    public Loader loader;

    public ChunkHolder(ChunkItem[] items, Loader loader) {
        this.items = items;
        // count starts at the number of parts, so an empty items array begins with nothing
        // preparing.
        this.count = items.length;
        this.loader = loader;
    }
}
