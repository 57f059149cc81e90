package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Subtitle;

import java.util.ArrayList;

/**
 * A click on a search result opens its page and lists its files (back returns to the results); a
 * click on a file hands it to the dialog's callback and closes the dialog.
 */
public final class SubtitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubtitleSearchDialog dialog;

    public SubtitleItemClickListener(SubtitleSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubtitleSearchDialog dialog = this.dialog;
        Subtitle subtitle = (Subtitle) adapter.getItem(position);
        if (subtitle == null) {
            return;
        }
        // A zip result is a page of files: the list is cleared, load-more turned off and the
        // spinner shown while its files load.
        if (subtitle.getIsZip()) {
            dialog.showingResults = false;
            dialog.adapter.setEnableLoadMore(false);
            dialog.adapter.setNewData(new ArrayList());
            dialog.loadingBar.setVisibility(View.VISIBLE);
            dialog.gridView.setVisibility(View.GONE);
            dialog.presenter.loadFiles(subtitle);
            return;
        }
        // Dismissed before the callback runs, so the callback sees the dialog already closed.
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onSubtitleChosen(subtitle);
        }
    }
}
