package unnamed;

/**
 * The request a PolicyChooser chooses a policy for.
 */
public interface PolicyRequest {
}
