package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Shows the answers of the subtitle search in its dialog: a first page replaces the list and is
 * kept for the back key, later pages are added, and loading more stops after maxPage. A result's
 * files (page 0) replace the list while it shows them; hits that come in meanwhile are only kept.
 */
public final class ManifestParser implements Observer<SubtitleData> {
    public final SubtitleSearchDialog dialog;

    public ManifestParser(SubtitleSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(SubtitleData data) {
        SubtitleSearchDialog dialog = this.dialog;
        // Page 0 carries a result's files; pages 1 and up carry search hits.
        boolean files = data.page == 0;
        boolean found = !data.failed && data.subtitles != null && !data.subtitles.isEmpty();
        if (files == dialog.showingResults) {
            // hits while a result's files show, or files after back returned to the hits
            if (!files && found) {
                dialog.lastResults.addAll(data.subtitles);
            }
            return;
        }
        dialog.loadingBar.setVisibility(View.GONE);
        dialog.gridView.setVisibility(View.VISIBLE);
        if (!found) {
            // The toast is only for a first page or a file list; an empty later page just ends
            // loading more.
            if (data.page <= 1) {
                ToastUtils.showToast("未查询到匹配字幕");
            }
            dialog.adapter.loadMoreEnd();
            return;
        }
        if (data.page <= 1) {
            dialog.adapter.setNewData(new ArrayList(data.subtitles));
            // Only hits become lastResults, so a file list never replaces what back returns to.
            if (dialog.showingResults) {
                dialog.lastResults = new ArrayList(data.subtitles);
            }
        } else {
            dialog.adapter.addData(data.subtitles);
            // Later pages add to lastResults, so back shows every page loaded so far.
            dialog.lastResults.addAll(data.subtitles);
            dialog.adapter.loadMoreComplete();
        }
        // Loading more is only for hits, and stops once currentPage reaches maxPage.
        dialog.adapter.setEnableLoadMore(dialog.showingResults && dialog.currentPage < dialog.maxPage);
    }
}
