package unnamed;

/**
 * Told when the player settings dialog changed the player type.
 */
public interface PlayerSettingsListener {
    /**
     * Gets the newly stored play_type, after the dialog's rows are rebuilt for it.
     */
    void onPlayerChanged(int playType);
}
