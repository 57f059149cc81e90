package unnamed;

/**
 * An audio renderer as its output sees it: the event dispatcher of its player, the flags the
 * output sets, and the callback that lets it sleep or wake the playback loop.
 */
public class AudioRenderer extends EventHolder {
    public PlayerWrapper player;
    public boolean loading;
    public boolean pending;
    /**
     * Null until assigned after construction.
     */
    public RendererCallback callback;

    public AudioRenderer(PlayerWrapper player) {
        this.player = player;
    }
}
