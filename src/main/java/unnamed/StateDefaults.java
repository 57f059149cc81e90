package unnamed;

/**
 * Default parameters a StateHolder starts from.
 */
public final class StateDefaults {
    /** Whether audio may be spatialized when the device supports it. */
    public boolean spatializationEnabled = true;
}
