/*
 * Builds the live-channel password dialog: the inflated layout becomes the dialog's binding, the
 * tag records which channel group on which screen is being unlocked, and the submit button hands
 * its click to SwitchClickListener type 7.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Asks for the password of a locked channel group; the submit button is checked by SwitchClickListener
 * type 7.
 */
public final class PasswordDialog extends BaseDialog {
    public EditText input;
    public final Object tag;

    public PasswordDialog(LivePlayActivity activity, int position, boolean flag) {
        super(activity);
        this.tag = new PasswordTag(activity, position, flag);
        input = findViewById(R.id.input);
        findViewById(R.id.inputSubmit).setOnClickListener(new SwitchClickListener(this, 7));
    }

    @Override
    public DialogViewBinding createContentView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_live_password, null, false);
        // Checking both views up front makes a layout without them fail here with a named message
        // rather than later, when the constructor looks them up.
        if (root.findViewById(R.id.input) == null || root.findViewById(R.id.inputSubmit) == null) {
            throw new NullPointerException("Missing required view in dialog_live_password");
        }
        return binding = new AlertBinding((FrameLayout) root, 6);
    }
}
