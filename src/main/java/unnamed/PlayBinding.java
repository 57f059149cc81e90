/*
 * Looks up each view of the inflated play layout once, in the constructor, and keeps it in a final
 * field, so callers reach the player, overlays and text views without searching again. getRoot
 * returns the top view to code that only knows DialogViewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.MyVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The views of activity_play: the player in its container, the subtitle and danmaku layers, and
 * the tip, loading and error overlays.
 */
public final class PlayBinding implements DialogViewBinding {
    public final FrameLayout root;
    public final FrameLayout playerContainer;
    public final MyVideoView videoView;
    public final SubtitleView subtitleView;
    public final DanmakuView danmakuView;
    public final View tipLayout;
    public final TextView tipText;
    public final View loadingLayout;
    public final View errorLayout;
    public final TextView errorText;

    public PlayBinding(View view) {
        // The passed view must itself be a FrameLayout, or this cast throws ClassCastException.
        // The other views are found in its tree, and a field stays null when its id is not in the
        // inflated layout.
        root = (FrameLayout) view;
        playerContainer = view.findViewById(R.id.previewPlayer);
        videoView = view.findViewById(R.id.mVideoView);
        subtitleView = view.findViewById(R.id.subtitle_view);
        danmakuView = view.findViewById(R.id.danmaku);
        tipLayout = view.findViewById(R.id.play_load_tip);
        tipText = view.findViewById(R.id.tipInfo);
        loadingLayout = view.findViewById(R.id.play_loading);
        errorLayout = view.findViewById(R.id.play_load_error);
        errorText = view.findViewById(R.id.loadingMsg);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
