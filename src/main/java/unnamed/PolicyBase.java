package unnamed;

/**
 * A policy with default settings.
 */
public class PolicyBase {
}
