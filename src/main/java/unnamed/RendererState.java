package unnamed;

/**
 * The playback loop's state that a renderer can change: flag set asks the loop to let the
 * renderers sleep.
 */
public class RendererState {
    /**
     * volatile, so a renderer's change reaches the loop thread.
     */
    public volatile boolean flag;
}
