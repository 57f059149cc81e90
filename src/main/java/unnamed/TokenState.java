package unnamed;

/**
 * Where the tree builder is: before any content, in ordinary content, or inside a template.
 */
public enum TokenState {
    Initial,
    InBody,
    InTemplate
}
