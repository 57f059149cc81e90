package unnamed;

/**
 * Whether audio of a format can be played through the hardware offload path, and how.
 */
public final class OffloadMode {
    /**
     * Shared value for formats that cannot be offloaded: every flag is false.
     */
    public static final OffloadMode NONE = new OffloadMode(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    /**
     * All fields are final, so a mode never changes; the argument order is format, gapless, speed
     * change.
     */
    public OffloadMode(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }
}
