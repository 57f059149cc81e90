package unnamed;

/**
 * Builds an OffloadMode: enabled (format supported), supportsOffload (gapless supported) and
 * gapless (speed changes supported).
 */
public final class OffloadConfig {
    public boolean enabled;
    public boolean supportsOffload;
    public boolean gapless;

    public OffloadMode build() {
        // Gapless or speed-change support without format support is contradictory, so build
        // refuses it: supportsOffload true with enabled false throws.
        if (!enabled && (supportsOffload || gapless)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadMode(enabled, supportsOffload, gapless);
    }
}
