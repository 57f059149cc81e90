package unnamed;

/**
 * A policy a PolicyChooser may pass on or replace.
 */
public interface PolicyOption {
}
