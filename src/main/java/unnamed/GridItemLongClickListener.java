/*
 * On a long press on a video in the grid, opens the fast search screen with the video's name as
 * the title to search for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;

/**
 * A long press searches every source for the video's title.
 */
public final class GridItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final GridFragment fragment;

    public GridItemLongClickListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Movie.Video video = (Movie.Video) adapter.getItem(position);
        if (video == null) {
            // With no item at that position, false reports the long press as not handled.
            return false;
        }
        Intent intent = new Intent(fragment.context, FastSearchActivity.class);
        intent.putExtra("title", video.name);
        fragment.startActivity(intent);
        // True marks the long press as handled, so it is not treated as an ordinary click as well.
        return true;
    }
}
