package unnamed;

/**
 * Buttons of a two-button dialog: onCancel for the left button, onHide for the right, cancel when
 * the dialog itself is cancelled.
 */
public interface DialogCallback {

    void onCancel();

    void onHide();

    /**
     * For cancelling the dialog itself, not for either button.
     */
    void cancel();
}
