/*
 * Fixed config, plus loader and cache fields published across threads through volatile.
 */
package unnamed;

public final class SharedState {
    public final Config config;
    public volatile Loader loader;
    public volatile Cache cache;
    public SharedState(Config config) {
        this.config = config;
    }
}
