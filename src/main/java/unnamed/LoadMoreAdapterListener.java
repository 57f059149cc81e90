/*
 * Answers the adapter's load-more request for a GridFragment by turning load-more back on and
 * queuing a CategoryLoadTask on the view model's executor, built from the fragment's sort data,
 * its current page and the home source key.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LoadMoreAdapterListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final GridFragment fragment;
    public LoadMoreAdapterListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        final GridFragment externalFragment = this.fragment;
        externalFragment.adapter.setEnableLoadMore(true);
        ResultSink sink = externalFragment.sourceViewModel;
        String key = SourceRepository.get().getHomeSourceBean().getKey();

        CategoryLoadTask runnable = new CategoryLoadTask(sink, externalFragment.sortData, key, externalFragment.page);

        sink.executor.execute(runnable);
    }
}
