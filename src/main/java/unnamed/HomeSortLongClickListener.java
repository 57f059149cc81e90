/*
 * On a long press in the home category list, looks up the pressed item and, only when its id is
 * "my0", tells the activity to turn its sort state off.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.HomeActivity;

public final class HomeSortLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final HomeActivity activity;

    public HomeSortLongClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeActivity homeActivity = this.activity;
        if (TextUtils.equals(((MovieSort.SortData) homeActivity.sortAdapter.getItem(position)).id, "my0")) {
            HomeActivity.updateSortState(homeActivity, Boolean.FALSE);
            // Both paths return false, so the long press is not marked as consumed.
            return false;
        }
        return false;
    }
}
