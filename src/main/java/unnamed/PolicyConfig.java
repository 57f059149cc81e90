package unnamed;

/**
 * The settings a policy is made from.
 */
public class PolicyConfig {
}
