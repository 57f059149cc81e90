package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.adapter.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page of the category bar: the home source's recommended videos in a five-column
 * grid. A click opens the video (see MovieItemClickListener).
 */
public class HomeRecHelper extends Fragment {
    public List<Movie.Video> videos = new ArrayList<>();
    public GridAdapter adapter;

    /** A home page showing videos; null shows an empty page. */
    public static HomeRecHelper create(List<Movie.Video> videos) {
        HomeRecHelper fragment = new HomeRecHelper();
        if (videos != null) {
            fragment.videos = videos;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        adapter = new GridAdapter(false);
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new MovieItemClickListener(new NavigationHost(requireActivity())));
        adapter.setNewData(videos);
        return grid;
    }
}
