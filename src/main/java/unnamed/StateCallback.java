package unnamed;

/**
 * Told the title of what a player starts playing.
 */
public interface StateCallback {

    /**
     * Called with the title of what a player starts playing.
     */
    void onTitle(String title);
}
