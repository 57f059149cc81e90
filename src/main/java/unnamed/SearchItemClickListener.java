/*
 * On an item click, takes the string at that position from the activity's searchAdapter and passes
 * it, together with the activity, to FastSearchActivity.openSearchResult.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

public final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FastSearchActivity activity;

    public SearchItemClickListener(FastSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FastSearchActivity.openSearchResult(activity, (String) activity.searchAdapter.getItem(position));
    }
}
