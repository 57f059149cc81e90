package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.player.MyVideoView;

/**
 * The player embedded in a screen (the detail screen's preview): the views of the play screen,
 * which the screen, a PlayActivity, sets up and plays through.
 */
public class PlayerHolder extends Fragment {
    public Activity activity;
    public Context context;
    public VodInfo vod;
    public PlayBinding binding;
    public MyVideoView videoView;
    /** The same view as videoView. */
    public MyVideoView playerManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The hosting activity once attached. The code below casts it to PlayActivity.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment adds the returned view to its container.
        View root = inflater.inflate(R.layout.activity_play, container, false);
        binding = new PlayBinding(root);
        videoView = binding.videoView;
        // Both fields name the same view. The host, which must be a PlayActivity or the cast
        // throws, then sets up the player from the binding before the view is returned.
        playerManager = videoView;
        ((PlayActivity) activity).initPlayer(binding);
        return root;
    }
}
