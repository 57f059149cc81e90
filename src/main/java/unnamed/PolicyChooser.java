package unnamed;

/**
 * Picks the policy to use for a request, given the default one.
 */
public interface PolicyChooser {
    /**
     * Returning policy unchanged keeps the default.
     */
    PolicyOption choosePolicy(PolicyOption policy, PolicyRequest request);
}
