package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * The one loading dialog of the app: shown with a message while a task runs on a worker thread;
 * the task (or anyone) dismisses it with dismissLoadingDialog.
 */
public final class LoadingDialogHelper {
    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    private Dialog dialog;

    private LoadingDialogHelper() {
    }

    public void showLoadingDialog(Activity activity, String message, Runnable task) {
        // Only one dialog at a time: any earlier one is dismissed first.
        dismissLoadingDialog();
        // A finishing activity cannot show a window, and the task is not run in that case either.
        if (activity.isFinishing()) {
            return;
        }
        Dialog loading = new Dialog(activity, R.style.CustomDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        TextView text = view.findViewById(R.id.loadingMsg);
        if (text != null) {
            text.setText(message);
        }
        loading.setContentView(view);
        // The user cannot close it; only dismissLoadingDialog does.
        loading.setCancelable(false);
        loading.show();
        // Set under the lock because dismiss may run on the worker thread.
        synchronized (this) {
            dialog = loading;
        }
        if (task != null) {
            // The task starts only after the dialog is recorded, so its dismiss always finds it.
            new Thread(task).start();
        }
    }

    public void dismissLoadingDialog() {
        Dialog shown;
        synchronized (this) {
            // Taking and clearing together means only one caller dismisses a given dialog.
            shown = dialog;
            dialog = null;
        }
        if (shown == null) {
            return;
        }
        View decor = shown.getWindow() == null ? null : shown.getWindow().getDecorView();
        // may be called from the worker thread that ran the task
        if (decor != null) {
            decor.post(shown::dismiss);
        } else {
            shown.dismiss();
        }
    }
}
