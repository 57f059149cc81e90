package unnamed;

import java.util.Set;

/**
 * Told which tables changed; the default ignores it.
 */
public interface Observer
{
    default void onInvalidated(Set tables) {
    }
}
