package unnamed;

/**
 * Pairs a listener owner with the holder its dispatches fill.
 */
public class RendererHolder {
    public final DetailHolder player;
    public final ResultHolder handler;

    /**
     * Both references are stored as given, without any null check.
     */
    public RendererHolder(DetailHolder player, ResultHolder handler) {
        this.player = player;
        this.handler = handler;
    }
}
