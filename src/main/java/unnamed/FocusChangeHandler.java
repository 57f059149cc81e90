/*
 * Adds or removes focus-change listeners on views, with mode choosing how target is treated. In
 * mode 0, target is cast to FastSearchActivity: each view is made focusable, gets the activity's
 * listener, and the view whose text matches the show-all string asks for focus. Any other mode
 * casts target to SearchKeyboard and gives its key listener to views. clearListener removes
 * listeners only in mode 0.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

public final class FocusChangeHandler implements ViewActionCallback {
    public final int mode;
    public final KeyEvent.Callback target;

    @Override
    public final void applyFocus(View view) {
        switch (this.mode) {
            case 0: {
                view.setFocusable(true);
                FastSearchActivity activity = (FastSearchActivity) target;
                view.setOnFocusChangeListener(activity.focusChangeListener);
                TextView textView = (TextView) view;
                // The "show all" entry takes the initial focus
                if (activity.getString(R.string.fs_show_all).contentEquals(textView.getText())) {
                    textView.requestFocus();
                }
                return;
            }
        }
        // Outside mode 0, only focusable views that have no listener yet get the keyboard's
        // listener, so a listener set elsewhere is kept.
        if (!view.isFocusable()) {
            return;
        }
        if (view.getOnFocusChangeListener() != null) {
            return;
        }
        view.setOnFocusChangeListener(((SearchKeyboard) target).keyFocusListener);
    }

    @Override
    public final void clearListener(View view) {
        // Only mode 0 reaches the removal below; other modes return and leave the view unchanged.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
        view.setOnFocusChangeListener(null);
    }

    private final void noOp(View view)
    {}

    public FocusChangeHandler(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }
}
