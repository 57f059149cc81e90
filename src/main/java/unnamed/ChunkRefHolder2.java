package unnamed;

/**
 * Strong key, strong value.
 */
public class ChunkRefHolder2 extends StrongKeyEntry {
    public volatile Object value;

    public ChunkRefHolder2(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
