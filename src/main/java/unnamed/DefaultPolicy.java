/*
 * Passes a PolicyConfig straight to BaseKeyFactory and exposes one shared PolicyBase as DEFAULT.
 */
package unnamed;

public final class DefaultPolicy extends BaseKeyFactory {

    public static final PolicyBase DEFAULT = new PolicyBase();

    public DefaultPolicy(final PolicyConfig config) {
        super(config);
    }
}
