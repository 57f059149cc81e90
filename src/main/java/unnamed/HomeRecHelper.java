package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.github.tvbox.osc.ui.adapter.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page of the category bar: buttons to live TV, history, favourites and push above the
 * home source's recommended videos in a five-column grid. A click on a video opens it (see
 * MovieItemClickListener).
 */
public class HomeRecHelper extends Fragment {
    public List<Movie.Video> videos = new ArrayList<>();
    public GridAdapter adapter;

    /** A home page showing videos; null shows an empty page. */
    public static HomeRecHelper create(List<Movie.Video> videos) {
        HomeRecHelper fragment = new HomeRecHelper();
        // A null argument keeps the empty list, so the adapter always gets a list.
        if (videos != null) {
            // The caller's list is kept as is, so later changes to it reach this page.
            fragment.videos = videos;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment's view is added to container by the
        // fragment manager.
        View page = inflater.inflate(R.layout.fragment_user, container, false);
        // Classes and button ids are paired by index, so both arrays must keep the same length and
        // order.
        Class<?>[] targets = {LivePlayActivity.class, HistoryActivity.class, CollectActivity.class, PushActivity.class};
        int[] buttons = {R.id.tvLive, R.id.tvHistory, R.id.tvCollect, R.id.tvPush};
        for (int i = 0; i < buttons.length; i++) {
            // Each click lambda captures its own target class.
            Class<?> target = targets[i];
            // requireContext runs at click time, so the fragment must still be attached.
            page.findViewById(buttons[i]).setOnClickListener(v -> startActivity(new Intent(requireContext(), target)));
        }
        RecyclerView grid = page.findViewById(R.id.tvHotListForGrid);
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        adapter = new GridAdapter(false);
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new MovieItemClickListener(new NavigationHost(requireActivity())));
        // Filled after the click listener is set, with videos as it stands when the view is made.
        adapter.setNewData(videos);
        return page;
    }
}
