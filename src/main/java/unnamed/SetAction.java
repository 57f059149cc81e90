package unnamed;

import java.util.Set;

/**
 * Subclasses act on the raw Set passed to apply.
 */
public abstract class SetAction {

    public abstract void apply(Set set);
}
