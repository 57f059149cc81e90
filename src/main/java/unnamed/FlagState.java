package unnamed;

/**
 * Holds three flags and a counter.
 */
public final class FlagState {
    public boolean enabled;
    public int count;
    public boolean locked;
    public boolean visible;

    /**
     * All fields start as false or zero, and nothing else is initialised.
     */
    public FlagState() {

    }
}
