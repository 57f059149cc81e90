package unnamed;

/**
 * A policy made from its config.
 */
public abstract class BaseKeyFactory {
    public final PolicyConfig config;

    /**
     * config is stored as given and never replaced.
     */
    public BaseKeyFactory(PolicyConfig config) {
        this.config = config;
    }
}
