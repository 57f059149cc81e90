package unnamed;

/**
 * The play clock danmaku loading is measured against.
 */
public final class DanmakuClock {
    public long currentMs;

    /**
     * Returns how far the clock moved; going from 5000 to 3000 gives -2000.
     */
    public final long update(long ms) {
        long delta = ms - currentMs;
        currentMs = ms;
        return delta;
    }

    public final long add(long deltaMs) {
        return update(currentMs + deltaMs);
    }
}
