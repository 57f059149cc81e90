package unnamed;

/**
 * Turns a model (such as a Uri) into the key and fetcher that load it, for models it handles.
 */
public interface ModelLoader {

    boolean handles(Object model);

    /**
     * Call only for a model that handles accepted.
     */
    LoadData buildLoadData(Object model, int width, int height, LoadOptions options);
}
