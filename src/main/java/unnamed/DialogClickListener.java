/*
 * Handles clicks for a repository URL dialog, and the mode given at construction picks the action.
 * Mode 0 copies the trimmed URL to the clipboard. Mode 1 clears the input. Modes 2 and 3 save the
 * URL under the multi_repo_url Hawk key, then pass it to the dialog's callback as a confirm or a
 * replace and dismiss the dialog. Any other mode checks storage permission. Blank or
 * whitespace-only input makes modes 0, 2 and 3 do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.orhanobut.hawk.Hawk;

public final class DialogClickListener implements View.OnClickListener {
    public final RepoUrlDialog dialog;
    public final int mode;

    public DialogClickListener(RepoUrlDialog repoUrlDialog, int mode) {
        this.mode = mode;
        this.dialog = repoUrlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RepoUrlDialog repoDialog = this.dialog;
                String trim = repoDialog.urlInput.getText().toString().trim();
                // Whitespace-only input trims to empty, so nothing is copied and no toast appears.
                if (!trim.isEmpty()) {
                    try {
                        ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService("clipboard");
                        Resources resources;
                        int messageId;
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, trim));
                            resources = App.instance.getResources();
                            messageId = R.string.cm_copy_success;
                        } else {
                            resources = App.instance.getResources();
                            messageId = R.string.cm_copy_error;
                        }
                        ToastHelper.show(resources.getString(messageId));
                    } catch (Throwable unused) {
                        ToastHelper.show(App.instance.getResources().getString(R.string.cm_copy_error));
                    }
                }
                return;
            case 1:
                this.dialog.urlInput.setText("");
                return;
            case 2:
                RepoUrlDialog confirmDialog = this.dialog;
                String trim2 = confirmDialog.urlInput.getText().toString().trim();
                if (!trim2.isEmpty()) {
                    // The URL is stored before the callback runs, so it stays saved even if the
                    // callback throws.
                    Hawk.put("multi_repo_url", trim2);
                    confirmDialog.callback.onConfirm(trim2);
                    confirmDialog.dismiss();
                    return;
                }
                return;
            case 3:
                RepoUrlDialog replaceDialog = this.dialog;
                String trim3 = replaceDialog.urlInput.getText().toString().trim();
                if (!trim3.isEmpty()) {
                    Hawk.put("multi_repo_url", trim3);
                    replaceDialog.callback.onReplace(trim3);
                    replaceDialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog dialog = this.dialog;
                // If storage permission is already held the user only gets a toast; otherwise a
                // request starts and its result goes to a PermissionCallback in mode 8.
                if (PermissionRequest.isGranted(dialog.getContext(), PermissionGroup.STORAGE)) {
                    ToastHelper.show("\u5df2\u83b7\u5f97\u5b58\u50a8\u6743\u9650");
                    return;
                }
                PermissionRequest permissionRequest = new PermissionRequest(dialog.getContext());
                permissionRequest.permission(PermissionGroup.STORAGE);
                permissionRequest.request(new PermissionCallback(this, 8));
                return;
        }
    }
}
