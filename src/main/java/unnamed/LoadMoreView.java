/*
 * Supplies the load-more footer layout and the ids of its loading, failed and ended views, which
 * the adapter shows one at a time by state.
 */
package unnamed;

import com.github.tvbox.osc.R;

/**
 * Footer of the paged grids, from item_view_load_more.
 */
public final class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.item_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
