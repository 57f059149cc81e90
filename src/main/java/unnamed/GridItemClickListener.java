/*
 * Opens the detail screen for a tapped video in the grid of a GridFragment. The adapter gives the
 * item at the tapped position, and its fields go into the intent as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;

/**
 * A grid click opens the detail screen of the video with its id, source key, title and picture.
 */
public final class GridItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GridFragment fragment;

    public GridItemClickListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view is passed to ClickUtils.debounce before the item is looked up.
        ClickUtils.debounce(view);
        Movie.Video video = (Movie.Video) adapter.getItem(position);
        // A position without an item does nothing and opens no screen.
        if (video == null) {
            return;
        }
        Intent intent = new Intent(fragment.context, DetailActivity.class);
        // The extra keys id, sourceKey, title and pic are the names the detail screen reads back.
        intent.putExtra("id", video.id);
        intent.putExtra("sourceKey", video.sourceKey);
        intent.putExtra("title", video.name);
        intent.putExtra("pic", video.pic);
        fragment.startActivity(intent);
    }
}
