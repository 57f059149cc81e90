package unnamed;

/**
 * Strong key, weak value.
 */
public class ChunkRefHolder3 extends StrongKeyEntry {
    public volatile WeakValueRef value = new ModeValueRef(null, null, this);

    public ChunkRefHolder3(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        return value.get();
    }
}
