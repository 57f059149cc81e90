/*
 * Pages through subtitle search results for the dialog's adapter: it asks the presenter for the
 * next page while results are shown, and otherwise tells the adapter the list has ended.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Loads the next result page of the subtitle search.
 */
public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final SubtitleSearchDialog dialog;

    public LoadMoreListener(SubtitleSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadMoreRequested() {
        SubtitleSearchDialog dialog = this.dialog;
        // Outside the results view, or once currentPage has reached maxPage, loadMoreEnd stops the
        // adapter from requesting more.
        if (!dialog.showingResults || dialog.currentPage >= dialog.maxPage) {
            dialog.adapter.loadMoreEnd();
            return;
        }
        // The page is advanced before the search so the presenter is asked for the following page
        // with the same query.
        dialog.currentPage++;
        dialog.presenter.search(dialog.currentPage, dialog.query);
    }
}
