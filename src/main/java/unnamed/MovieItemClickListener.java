/*
 * Opens a screen when a video in a list is tapped, and does nothing while SourceRepository has no
 * sources. The video's id and the saved fast_search_mode and home_rec settings read through Hawk
 * choose between the detail screen and fast search. Title and picture go to either screen, with id
 * and sourceKey added for an ordinary id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.orhanobut.hawk.Hawk;

public final class MovieItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NavigationHost navigator;

    public MovieItemClickListener(NavigationHost navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NavigationHost host = this.navigator;
        if (SourceRepository.get().getSourceBeanList().isEmpty()) {
            return;
        }
        Movie.Video video = (Movie.Video) adapter.getItem(position);
        String id = video.id;
        // With no id: if fast search mode is off, details open with title and picture. If it is
        // on, FastSearchActivity is started from host.activity with NEW_TASK and CLEAR_TOP and
        // only the title.
        if (id == null || id.isEmpty()) {
            if (!Hawk.get("fast_search_mode", false).booleanValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", video.name);
                bundle.putString("pic", video.pic);
                host.open(DetailActivity.class, bundle);
                return;
            }
            Intent intent = new Intent(host.context, FastSearchActivity.class);
            intent.putExtra("title", video.name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.activity.startActivity(intent);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", video.name);
        bundle.putString("pic", video.pic);
        // An msearch: id opens fast search only when fast search mode is on; otherwise it falls
        // through to details without an id or sourceKey.
        if (video.id.startsWith("msearch:")) {
            if (Hawk.get("fast_search_mode", false).booleanValue()) {
                host.open(FastSearchActivity.class, bundle);
                return;
            }
        } else {
            bundle.putString("id", video.id);
            bundle.putString("sourceKey", video.sourceKey);
            // Fast search needs both home_rec at its default of 1 and fast search mode on; for
            // example, home_rec 0 always opens details.
            if (Hawk.get("home_rec", 1).intValue() == 1 && Hawk.get("fast_search_mode", false).booleanValue()) {
                host.open(FastSearchActivity.class, bundle);
                return;
            }
        }
        host.open(DetailActivity.class, bundle);
    }
}
