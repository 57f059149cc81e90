package unnamed;

/**
 * Told when a poller starts.
 */
public interface PollListener {

    /**
     * Run by a Poller when polling starts.
     */
    void run();
}
