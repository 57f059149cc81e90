/*
 * Serves as one click listener for many views, dispatching on a type fixed at construction to an
 * action on the held target, which each branch casts to the class it expects. Branches handle
 * live-player buttons, copying text to the clipboard, swapping a dialog for a search-source
 * dialog, clearing lists, forwarding list-item clicks, checking a channel group password, closing
 * the live player, opening a detail page from clipboard text, starting a subtitle search, and
 * collapsing a toolbar. A target that does not match its type fails with a ClassCastException only
 * when clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 10 select the matching case in onClick; any other value falls to the default
     * case, whose target must be a Toolbar.
     */
    public final int type;

    public SwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message = null;
        Message favMessage;
        Message playMessage;
        switch (this.type) {
            case 0:
                ((ActionTarget) this.target).execute();
                return;
            case 1:
                // The clicked view is matched by identity against the three button views.
                // Message.obtain sends a copy, so the stored message itself is never handed to the
                // handler and can be sent again on later clicks.
                AlertButtonsHolder livePlayerHolder = (AlertButtonsHolder) this.target;
                if (view == livePlayerHolder.playView && (playMessage = livePlayerHolder.playMessage) != null) {
                    message = Message.obtain(playMessage);
                } else if (view == livePlayerHolder.favView && (favMessage = livePlayerHolder.favMessage) != null) {
                    message = Message.obtain(favMessage);
                } else if (view == livePlayerHolder.listView && (message = livePlayerHolder.listMessage) != null) {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs after every click, including one on none of the three buttons, sending
                // what 1 with the holder's state as obj.
                livePlayerHolder.handler.obtainMessage(1, livePlayerHolder.state).sendToTarget();
                return;
            case 2:
                try {
                    // The target must be a String. A missing clipboard service, or any throw,
                    // shows the copy-error toast instead of the success toast.
                    ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, (String) this.target));
                        ToastUtils.showToast(App.instance.getResources().getString(R.string.cm_copy_success));
                        return;
                    }
                    ToastUtils.showToast(App.instance.getResources().getString(R.string.cm_copy_error));
                    return;
                } catch (Throwable unused) {
                    ToastUtils.showToast(App.instance.getResources().getString(R.string.cm_copy_error));
                    return;
                }
            case 3:
                Dialog dialogTarget = (Dialog) this.target;
                // The new dialog reuses the current dialog's context and is shown before the
                // current one is dismissed.
                SearchSourceDialog searchSourceDialog = new SearchSourceDialog(dialogTarget.getContext(), 1);
                searchSourceDialog.setOnDismissListener(new DismissListener(0));
                searchSourceDialog.show();
                dialogTarget.dismiss();
                return;
            case 4:
                ((CollectActivity) this.target).confirmClearAll();
                return;
            case 5:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.target;
                ((TvRecyclerView) baseViewHolder.itemView.getParent()).onClick(baseViewHolder.itemView);
                return;
            case 6:
                ((HistoryActivity) this.target).confirmClearAll();
                return;
            case 7:
                PasswordDialog passwordDialog = (PasswordDialog) this.target;
                String password = passwordDialog.input.getText().toString().trim();
                // An empty or whitespace-only entry does nothing and leaves the dialog open.
                if (!password.isEmpty()) {
                    PasswordTag passwordTag = (PasswordTag) passwordDialog.tag;
                    LivePlayActivity livePlayActivity = passwordTag.activity;
                    ArrayList channelGroups = livePlayActivity.channelGroups;
                    int position = passwordTag.position;
                    // A position outside channelGroups throws here.
                    if (password.equals(((LiveChannelGroup) channelGroups.get(position)).getGroupPassword())) {
                        livePlayActivity.unlockedGroups.add(Integer.valueOf(position));
                        LivePlayActivity.selectChannelGroup(livePlayActivity, position, passwordTag.flag);
                    } else {
                        ToastUtils.showToast("密码错误");
                    }
                    // Whether or not the password matched, a visible channel list has its hide
                    // runnable scheduled 6000 ms later, and the dialog then closes.
                    if (livePlayActivity.channelLayout.getVisibility() == View.VISIBLE) {
                        livePlayActivity.handler.postDelayed(livePlayActivity.hideRunnable, 6000L);
                    }
                    passwordDialog.dismiss();
                    return;
                }
                return;
            case 8:
                ((LivePlayActivity) this.target).finish();
                return;
            case 9:
                PushActivity pushActivity = (PushActivity) this.target;
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) pushActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // With no service, no clip or an empty clip, the click does nothing. A throw,
                    // such as a first item with no text, is swallowed by the catch below.
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                        String id = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().trim();
                        BaseActivity baseActivity = pushActivity;
                        Intent intent = new Intent(baseActivity, DetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("sourceKey", "push_agent");
                        // CLEAR_TOP reuses a DetailActivity already in the task by closing the
                        // activities above it. The trimmed clipboard text becomes the id extra,
                        // with push_agent as the sourceKey.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pushActivity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 10:
                ViewUtils.hideKeyboard(view);
                SubtitleSearchDialog subtitleSearchDialog = (SubtitleSearchDialog) this.target;
                String query = subtitleSearchDialog.input.getText().toString().trim();
                // Old results are cleared and showingResults is set even when the query is empty.
                subtitleSearchDialog.showingResults = true;
                subtitleSearchDialog.adapter.setNewData(new ArrayList<>());
                if (!TextUtils.isEmpty(query)) {
                    subtitleSearchDialog.loadingBar.setVisibility(View.VISIBLE);
                    subtitleSearchDialog.gridView.setVisibility(View.GONE);
                    // The query and page 1 are stored on the dialog, and the loading bar replaces
                    // the grid before the presenter is asked for page 1.
                    subtitleSearchDialog.query = query;
                    subtitleSearchDialog.currentPage = 1;
                    subtitleSearchDialog.presenter.search(1, query);
                    return;
                }
                ToastUtils.showToast("输入内容不能为空");
                return;
            default:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
