package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.github.tvbox.osc.bean.ApiBean;

/**
 * The buttons of the config source dialog. 0 clears the name, 1 clears the address, 2 saves the
 * address with its name (making it the current source) and tells the dialog's listener, 3 asks
 * for storage permission so local config files can be read.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ApiDialog dialog;
    public final int mode;

    public ButtonClickListener(ApiDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.apiNameInput.setText("");
                return;
            case 1:
                dialog.apiInput.setText("");
                return;
            case 2: {
                // Trimmed, so an address of only spaces counts as empty and the toast shows.
                String url = dialog.apiInput.getText().toString().trim();
                if (url.isEmpty()) {
                    ToastUtils.showToast("请输入配置地址");
                    return;
                }
                String name = dialog.apiNameInput.getText().toString().trim();
                ApiBean api = new ApiBean();
                api.setUrl(url);
                // With no name given, the address doubles as the name.
                api.setName(TextUtils.isEmpty(name) ? url : name);
                // The name is stored first, so saveApiUrl finds it in the history.
                AppUtils.saveApiHistory(api);
                AppUtils.saveApiUrl(url);
                // The listener is optional; the save happens either way.
                if (dialog.listener != null) {
                    dialog.listener.onApiSaved(url);
                }
                // Dismissed only after a save. An empty address leaves the dialog open.
                dialog.dismiss();
                return;
            }
            default: {
                // Already granted: the button is hidden instead of asking again.
                if (PermissionChecker.hasPermissions(dialog.getContext(), ViewUtils.storagePermissions)) {
                    ToastUtils.showToast("已获得存储权限");
                    view.setVisibility(View.GONE);
                    return;
                }
                // Final copy for the callback, which can run after this click has returned.
                final View button = view;
                new PermissionChecker(dialog.getContext())
                        .setPermissions(ViewUtils.storagePermissions)
                        .start(new PermissionResultListener() {
                            @Override
                            public void onStoragePermission(boolean granted) {
                                // On refusal the button stays visible, so the user can ask again.
                                if (granted) {
                                    ToastUtils.showToast("已获得存储权限");
                                    button.setVisibility(View.GONE);
                                } else {
                                    ToastUtils.showToast("获取存储权限失败");
                                }
                            }
                        });
            }
        }
    }
}
