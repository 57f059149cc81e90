/*
 * Bridges the floating player's controls to the play screen. Every call except startFloatingPlayer
 * and goHome passes straight to the PlayActivityDelegate, so these controls act as they do on the
 * full screen. startFloatingPlayer leaves floating mode: it dismisses the window, reattaches the
 * video view and controller, and brings PlayActivity to the front. goHome closes the window
 * through FloatWindow.close, so the window's stored callbacks run.
 */
package unnamed;

import android.content.Intent;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The listener of the floating player's controls: everything goes to the play screen's delegate,
 * except that the floating button leaves the floating window and brings the play screen back.
 */
public final class FloatControlListener implements PlayerControlListener {
    public final PlayActivityDelegate delegate;
    public final int kind;

    public FloatControlListener(PlayActivityDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public String getPlayUrl() {
        return delegate.getPlayUrl();
    }

    /** Closes the floating window, puts the player back on the play screen and shows it. */
    @Override
    public void startFloatingPlayer() {
        PlayActivity activity = delegate.activity;
        // dismiss is given no callbacks here, so the window's dismiss callback is not told, unlike
        // goHome, which goes through close.
        FloatWindow.dismiss(activity, activity.floatTag, null);
        // The video view is added back only when it has no parent, because adding a view that
        // still has one throws IllegalStateException.
        if (activity.videoView.getParent() == null) {
            activity.playerContainer.addView(activity.videoView, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Both the activity's field and the video view switch back to vodController, so later
        // control events reach the full-screen controls.
        activity.activeController = activity.vodController;
        activity.videoView.setVideoController(activity.vodController);
        Intent intent = new Intent(activity, activity.getClass());
        // REORDER_TO_FRONT brings an existing play screen in the task forward instead of stacking
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Closes the floating window; its callbacks close the play screen. */
    @Override
    public void goHome() {
        // close looks up the tag's stored config, so that config's own callbacks receive dismiss.
        FloatWindow.close(delegate.activity, delegate.activity.floatTag);
    }

    @Override
    public void showSubtitleDialog() {
        delegate.showSubtitleDialog();
    }

    @Override
    public void onReload() {
        delegate.onReload();
    }

    @Override
    public void selectAudioTrack() {
        delegate.selectAudioTrack();
    }

    @Override
    public void onPlayError() {
        delegate.onPlayError();
    }

    @Override
    public void updatePlayerCfg() {
        delegate.updatePlayerCfg();
    }

    @Override
    public void playNext(boolean abnormal) {
        delegate.playNext(abnormal);
    }

    @Override
    public void changeParse(ParseBean bean) {
        delegate.changeParse(bean);
    }

    @Override
    public void playPrevious() {
        delegate.playPrevious();
    }

    @Override
    public boolean toggleDanmaku() {
        return delegate.toggleDanmaku();
    }

    @Override
    public void onPlaybackEnd() {
        delegate.onPlaybackEnd();
    }

    @Override
    public void showTrackSelector() {
        delegate.showTrackSelector();
    }

    @Override
    public void replay(boolean feedback) {
        delegate.replay(feedback);
    }

    @Override
    public void selectEpisode(int index) {
        delegate.selectEpisode(index);
    }
}
