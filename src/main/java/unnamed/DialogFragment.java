package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The app's DialogFragment. mDialog is the dialog it shows and mOnDismissListener the listener
 * told when it is dismissed (the fragment itself).
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    public Dialog mDialog;
    /**
     * Defaults to this fragment, which androidx DialogFragment makes a dismiss listener.
     */
    public DialogInterface.OnDismissListener mOnDismissListener = this;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so mDialog refers to the dialog this fragment shows.
        mDialog = super.onCreateDialog(savedInstanceState);
        return mDialog;
    }
}
