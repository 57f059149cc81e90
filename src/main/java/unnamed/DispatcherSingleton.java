package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one shared instance, made on first use.
 */
public final class DispatcherSingleton {
    /**
     * LazyKt.lazy is synchronized by default, so only one instance is made across threads.
     */
    public static final Lazy LAZY = LazyKt.lazy(DispatcherSingleton::new);
}
