package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

/**
 * Dialog to enter the live source URL and its name: clear, save, and a storage permission
 * button (LiveUrlDialogListener actions 0, 1 and 2).
 */
public class InputDialog extends Dialog {

    public final EditText urlInput;

    public final EditText nameInput;

    public InputDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls, or they return null.
        setContentView(R.layout.dialog_live);
        urlInput = findViewById(R.id.input_live);
        nameInput = findViewById(R.id.input_live_name);
        // Prefills the stored live URL, or an empty string when none is stored; the name field
        // starts empty.
        urlInput.setText(Hawk.get("live_url", ""));
        findViewById(R.id.tvClear).setOnClickListener(new LiveUrlDialogListener(this, 0));
        findViewById(R.id.inputSubmit).setOnClickListener(new LiveUrlDialogListener(this, 1));
        findViewById(R.id.storagePermission).setOnClickListener(new LiveUrlDialogListener(this, 2));
    }
}
