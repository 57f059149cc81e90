package unnamed;

import java.util.Set;

/**
 * Subclasses act on the raw Set passed to apply.
 */
public abstract class SetAction {

    /** The empty set of table ids, used when nothing can be read. */
    public static final Set INSTANCE = java.util.Collections.emptySet();

    public abstract void apply(Set set);
}
