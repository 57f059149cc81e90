/*
 * Handles clicks for one of three buttons on an input dialog, chosen by action: 0 clears both text
 * fields, 1 saves the entered live URL, and any other value checks storage permission.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.github.tvbox.osc.bean.ApiBean;
import com.orhanobut.hawk.Hawk;

public final class LiveUrlDialogListener implements View.OnClickListener {
    public final int action;
    public final InputDialog dialog;

    public LiveUrlDialogListener(InputDialog inputDialog, int action) {
        this.action = action;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                InputDialog inputDialog = dialog;
                inputDialog.urlInput.setText("");
                inputDialog.nameInput.setText("");
                break;
            case 1:
                InputDialog saveDialog = dialog;
                String url = saveDialog.urlInput.getText().toString().trim();
                String name = saveDialog.nameInput.getText().toString().trim();
                // After trimming, an empty URL saves nothing but the dialog still closes, and an
                // empty name falls back to the URL text.
                if (!url.isEmpty()) {
                    ApiBean apiBean = new ApiBean();
                    apiBean.setUrl(url);
                    if (name.isEmpty()) name = url;
                    apiBean.setName(name);

                    // The URL is stored under live_url in Hawk before being applied through
                    // ViewFinder.
                    Hawk.put("live_url", apiBean.getUrl());
                    ViewFinder.setLiveUrl(apiBean);
                }
                saveDialog.dismiss();
                break;
            default:
                Dialog permDialog = dialog;
                Context context = permDialog.getContext();
                String[] permissions = ViewUtils.storagePermissions;
                // If the permissions are already granted only a toast is shown; otherwise a
                // PermissionChecker is started for the storage permission list with an AppHolder
                // callback wrapping this listener.
                if (PermissionChecker.hasPermissions(context, permissions)) {
                    ToastUtils.showToast("已获得存储权限");
                } else {
                    Context context1 = permDialog.getContext();
                    PermissionChecker permissionChecker = new PermissionChecker(context1);
                    permissionChecker.setPermissions(permissions);
                    permissionChecker.start(new AppHolder(this, 23));
                }
                break;
        }
    }
}
