package unnamed;

/**
 * Strong key, no value of its own: the entry stands for set membership.
 */
public class ChunkHolderRef extends StrongKeyEntry {
    public ChunkHolderRef(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public Object getValue() {
        return Boolean.TRUE;
    }
}
