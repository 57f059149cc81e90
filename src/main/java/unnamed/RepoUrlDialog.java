package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

/**
 * Dialog to enter the multi-repository URL: copy, clear, confirm, replace, and a storage
 * permission button (DialogClickListener modes 0 to 4).
 */
public class RepoUrlDialog extends Dialog {

    /** Told about a confirmed or a replacing URL after it is saved. */
    public interface Callback {

        void onConfirm(String url);

        void onReplace(String url);
    }

    public final EditText urlInput;

    public final Callback callback;

    public RepoUrlDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // The layout must be set before any findViewById, or those lookups return null.
        setContentView(R.layout.dialog_source_upload);
        urlInput = findViewById(R.id.inputSourceUrl);
        // Prefills the last saved URL, or empty text when none is stored.
        urlInput.setText(Hawk.get("multi_repo_url", ""));
        // These mode numbers must stay in step with the cases in DialogClickListener.
        findViewById(R.id.copyUrl).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.tvClear).setOnClickListener(new DialogClickListener(this, 1));
        findViewById(R.id.inputSubmit).setOnClickListener(new DialogClickListener(this, 2));
        findViewById(R.id.sourceReplaceSubmit).setOnClickListener(new DialogClickListener(this, 3));
        findViewById(R.id.sourceStoragePermission).setOnClickListener(new DialogClickListener(this, 4));
    }
}
