package unnamed;

/**
 * Lets a renderer ask the playback loop to sleep (renderer.flag) or to run again (execute).
 */
public class RendererCallback {
    public final RendererState renderer;
    public final Runnable wakeup;

    public RendererCallback(RendererState renderer, Runnable wakeup) {
        this.renderer = renderer;
        this.wakeup = wakeup;
    }

    public void execute() {
        // The sleep request is cleared before waking, so the woken loop sees it cleared.
        renderer.flag = false;
        if (wakeup != null) {
            wakeup.run();
        }
    }
}
