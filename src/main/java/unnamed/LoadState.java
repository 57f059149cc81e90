package unnamed;

/**
 * Whether a load finished, and its kind.
 */
public class LoadState {
    /**
     * Both start unset: loaded is false and kind is null until a load finishes.
     */
    public boolean loaded;
    public Object kind;
}
