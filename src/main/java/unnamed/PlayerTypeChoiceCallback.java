package unnamed;

/**
 * Player type choice of the player settings dialog: 1 is IJK and 2 is EXO. Choosing one stores
 * it and rebuilds the dialog's rows for that player.
 */
public final class PlayerTypeChoiceCallback implements OptionChoiceCallback {
    public final PlayerSettingsDialog dialog;
    public final int kind;

    public PlayerTypeChoiceCallback(PlayerSettingsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onResult(int position, Object value) {
        // The entry of the player list, 1 or 2.
        int playType = (Integer) value;
        // Stored before onCreate runs, because onCreate reads play_type back to rebuild the rows.
        com.orhanobut.hawk.Hawk.put("play_type", playType);
        dialog.onCreate(null);
        if (dialog.listener != null) {
            dialog.listener.onPlayerChanged(playType);
        }
    }

    @Override
    public String describe(Object value) {
        // Any value other than 1 shows as EXO.
        return ((Integer) value) == 1 ? "IJK" : "EXO";
    }
}
