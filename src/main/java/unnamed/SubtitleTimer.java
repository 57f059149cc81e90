package unnamed;

/**
 * The timeline of a side-loaded subtitle source: its duration, whether it can be seeked (enabled),
 * whether it is unbounded, and whether it is still a placeholder (dirty). refresh tells the
 * listener that the timeline changed.
 */
public final class SubtitleTimer {
    /**
     * Unknown until the real duration is set.
     */
    public long duration = BinarySearcher.TIME_UNSET;
    public boolean enabled;
    public boolean unbounded;
    /**
     * Starts dirty: a placeholder until the real timeline is known.
     */
    public boolean dirty = true;
    public Runnable listener;

    public SubtitleTimer(Runnable listener) {
        this.listener = listener;
    }

    public void refresh() {
        // With no listener, refresh does nothing.
        if (listener != null) {
            listener.run();
        }
    }
}
