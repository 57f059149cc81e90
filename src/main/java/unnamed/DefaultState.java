package unnamed;

/**
 * The state a holder starts with: a mode and a value slot its owner fills in later.
 */
public final class DefaultState {
    public final int mode;
    /**
     * Null after the constructor; the owner sets it later.
     */
    public Object value;

    public DefaultState(int mode) {
        this.mode = mode;
    }
}
