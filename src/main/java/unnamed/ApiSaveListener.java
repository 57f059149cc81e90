package unnamed;

/**
 * Told when a new config source URL was saved.
 */
public interface ApiSaveListener {

    /**
     * Does nothing by default, so an implementer overrides it only when needed.
     */
    default void onApiSaved(String url) {
    }
}
