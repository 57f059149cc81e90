package unnamed;

/**
 * A listener offered each buffer in turn; true when it took it.
 */
public interface ListenerHolder {

    /**
     * Return true only when this listener took the buffer; false lets it go to the next one.
     */
    boolean dispatch(ResultBuffer buffer, int flags, ResultHolder holder, boolean reading, DetailHolder owner);
}
