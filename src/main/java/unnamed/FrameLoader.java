package unnamed;

/**
 * Base class that builds its content for a display spec and caches the
 * result.
 */
public abstract class FrameLoader {
    /** Context holding the shared configuration. */
    public DanmakuContext host;

    /** Density taken from the display spec. */
    public float scale;
    /** The width taken from the display spec. */
    public int size;
    /** The height taken from the display spec. */
    public int level;
    public DanmakuClock state;
    /** The display spec last passed to {@link #setup}. */
    public DisplaySpec request;
    /** Cached result of {@link #createTarget()}. */
    public DanmakuList cached;

    public FrameLoader() {

    }

    public abstract ParsedDanmakus createTarget();

    public final DanmakuList resolve() {
        // Once built, the result is returned without rebuilding. Because setup never clears it, a
        // later spec does not trigger a rebuild.
        if (cached != null) {
            return cached;
        }

        // Reset the stored sizes and durations before building.
        host.config.lastWidth = 0;
        host.config.lastHeight = 0;
        host.config.scrollDuration = null;
        host.config.fixedDuration = null;
        host.config.specialDuration = null;
        host.config.maxDuration = 4000L;

        cached = createTarget();

        host.config.commit();

        return cached;
    }

    public float computeScale() {
        // A density of 2.0 gives 1 / 1.4, about 0.714. A density of exactly 0.6 divides by zero
        // and yields Infinity rather than throwing.
        return 1.0f / (scale - 0.6f);
    }

    /**
     * host must be set before setup or resolve is called, because both write to host.config.
     */
    public FrameLoader setup(DisplaySpec thumbnailRequest) {
        request = thumbnailRequest;
        size = thumbnailRequest.width;
        level = thumbnailRequest.height;
        scale = thumbnailRequest.density;
        host.config.applySize(size, level, computeScale());

        host.config.commit();
        return this;
    }
}
