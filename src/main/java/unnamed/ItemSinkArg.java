package unnamed;

/**
 * Loaded data that can be saved once loading has finished.
 */
public interface ItemSinkArg {
    void save();
}
