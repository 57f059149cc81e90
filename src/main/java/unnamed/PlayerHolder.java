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
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;

/**
 * The player embedded in a screen (the detail screen's preview): the same views as the play
 * screen, playing the episode of vod it is given.
 */
public class PlayerHolder extends Fragment {
    public Activity activity;
    public Context context;
    public VodInfo vod;
    public PlayBinding binding;
    public MyVideoView videoView;
    /** The same view as videoView. */
    public MyVideoView playerManager;
    public VodController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_play, container, false);
        binding = new PlayBinding(root);
        videoView = binding.videoView;
        playerManager = videoView;
        controller = new VodController(inflater.getContext());
        videoView.setVideoController(controller);
        binding.subtitleView.bindToPlayer(videoView);
        return root;
    }

    /** Plays episode index of the flag flag of vod. */
    public void play(VodInfo vod, String flag, int index) {
        this.vod = vod;
        vod.playFlag = flag;
        vod.playIndex = index;
        VodInfo.VodSeries series = vod.seriesMap.get(flag).get(index);
        controller.setTitle(vod.name + " : " + series.name);
        binding.subtitleView.clearCues();
        videoView.release();
        videoView.setUrl(series.url);
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.release();
        }
    }
}
