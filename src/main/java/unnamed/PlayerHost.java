package unnamed;

/**
 * Something whose shown state is refreshed from its player.
 */
public interface PlayerHost {

    /**
     * Called to re-read the player's state into what is shown.
     */
    void update();
}
