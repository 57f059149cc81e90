/*
 * Holds one grid's adapter, list view, empty view, selected index, focus flag, title and column
 * count, with no logic.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class GridViewState {
    public GridAdapter adapter;
    public TvRecyclerView recyclerView;
    public View emptyView;
    public int selectedIndex;
    public boolean focused;
    public String title;
    public int columnCount;

}
