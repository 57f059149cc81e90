package unnamed;

/**
 * Registers the codec listener and makes per-call holders. listeners is the empty set of
 * dispatch listeners shared by registries that keep none of their own.
 */
public interface ListenerRegistry {

    /**
     * Interface fields are static and final, so every registry shares this one empty array.
     */
    ListenerHolder[] listeners = new ListenerHolder[0];

    void setListener(CodecListener listener);

    Object newHolder();
}
