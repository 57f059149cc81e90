package unnamed;

/**
 * Told when the programme guide changes (another channel or date) or only needs redrawing.
 */
public interface EpgChangeListener {

    void onEpgChanged();

    /**
     * Redraw only; the channel and date stay the same.
     */
    void onEpgRefreshed();
}
