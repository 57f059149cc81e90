/*
 * Bridges player-controller callbacks to a PlayActivity, reading and changing the activity's
 * public fields and views directly instead of holding state of its own. Playback navigation walks
 * the activity's playUrls list first and falls back to the activity's series stepping, and the
 * replay and parse paths reset the activity's retryCount before starting again. Track and subtitle
 * requests build dialogs over the current media player, the floating-player path moves the video
 * view into an EasyFloat window, and some results are broadcast over EventBus as IntPayload
 * events.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.lzf.easyfloat.data.FloatConfig;

import java.util.ArrayList;
import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public final class PlayActivityDelegate implements PlayerControlListener {
    public final PlayActivity activity;

    public PlayActivityDelegate(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isPlaying() {
        return activity.videoView.isPlaying();
    }

    // 当前播放地址
    @Override
    public final String getPlayUrl() {
        return activity.playingUrl;
    }

    // 进入小窗播放，Android 12 及以上直接回到桌面
    @Override
    public final void startFloatingPlayer() {
        PlayActivity activity = this.activity;
        // Default player type handed to the float callbacks when playerConfig has no readable pl
        // entry.
        int playerType = 1;
        if (Build.VERSION.SDK_INT >= 31) {
            activity.pipPending = true;
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.HOME");
            activity.startActivity(intent);
            return;
        }
        // A missing or non-integer pl key leaves playerType at 1 instead of failing.
        try {
            playerType = activity.playerConfig.getInt("pl");
        } catch (JSONException e) {
        }
        // The view is detached from its container first, since an Android view can have only one
        // parent when the float window adds it.
        activity.playerContainer.removeView(activity.videoView);
        VodController vodController = activity.vodController;
        // Stops the docked controller's clock updates, because that controller no longer drives
        // the video view.
        vodController.handler.removeCallbacks(vodController.clockRunnable);
        VodFlowController vodFlowController = new VodFlowController(activity);
        activity.activeController = vodFlowController;
        vodFlowController.setPlayerConfig(activity.playerConfig);
        // The title is vodInfo.name, a colon and the current episode name, so a show named Show on
        // episode EP3 gives "Show : EP3".
        VodInfo.VodSeries series = activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex);
        String name = (activity.vodInfo.name + " : " + series.name);
        activity.activeController.setTitle(name);
        FloatControlListener listener = new FloatControlListener(this, 1);
        activity.activeController.setListener(listener);
        float ratio = 0.7F;
        // Width comes from the ratio 0.7 and the height is derived from that width; both are
        // written into the video view's layout params.
        int w = ProberBase.widthByRatio(activity, ratio);
        int h = ProberBase.heightForWidth(w);
        activity.videoView.setVideoController(activity.activeController);
        activity.videoView.getLayoutParams().width = w;
        activity.videoView.getLayoutParams().height = h;
        PlayerWrapper floatEasyFloat = ViewFinder.create(App.instance);
        String floatTag = activity.floatTag;
        // The wrapper's secondary field holds the FloatConfig that receives the tag, show pattern,
        // views and callbacks before show is called.
        FloatConfig config = (FloatConfig) floatEasyFloat.secondary;
        config.setFloatTag(floatTag);
        ShowPattern showPattern = ShowPattern.ALL_TIME;
        config.setShowPattern(showPattern);
        MyVideoView videoView = activity.videoView;
        FloatInvokeView invokeView = new FloatInvokeView(this, w, h, 4);
        config.setLayoutView(videoView);
        config.setInvokeView(invokeView);
        ActivityHolder callbacks = new ActivityHolder(playerType, 6, this);
        config.setCallbacks(callbacks);
        floatEasyFloat.show();
    }

    @Override
    public final void goHome() {
        // Records in wentHome that this call sent the user to the home screen.
        activity.wentHome = true;

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.HOME");
        activity.startActivity(intent);
    }

    @Override
    public final void showSubtitleDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, so a
        // subtitle failure never reaches the caller.
        try {
            PlayActivity activity = this.activity;
            SubtitleDialog dialog = new SubtitleDialog(activity.context);
            dialog.actionHandler = new PlayerActionHandler(activity, 2);
            dialog.mediaBoxHandler = new MediaBoxHandler(activity, 6);
            dialog.subtitleListener = new SubtitleFileListener(activity);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReload() {
        activity.reload();
    }

    @Override
    public final void selectAudioTrack() {
        PlayActivity activity = this.activity;
        AbstractPlayer mediaPlayer = activity.videoView.getMediaPlayer();
        TrackInfo trackInfo;
        // Track info comes from whichever track-aware player is active; the Exo check runs last,
        // and any other player type leaves it null and shows the no-audio toast.
        if (mediaPlayer instanceof IjkTrackPlayer) {
            trackInfo = ((IjkTrackPlayer) mediaPlayer).getTrackInfo();
        } else {
            trackInfo = null;
        }
        if (mediaPlayer instanceof ExoTrackPlayer) {
            trackInfo = ((ExoTrackPlayer) mediaPlayer).getTrackInfo();
        }
        if (trackInfo == null) {
            ToastHelper.show(activity.getString(R.string.vod_no_audio));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.audioTracks;
            // An empty audio list shows nothing at all, not even the toast.
            if (tracks.size() >= 1) {
                TrackDialog trackDialog = new TrackDialog(activity);
                trackDialog.setTip(activity.getString(R.string.vod_audio));
                trackDialog.autoDismiss = true;
                // The selected position given to the dialog comes from TrackInfo.getSelected over
                // the same track list.
                trackDialog.setAdapter(new AudioTrackSelectListener(tracks, mediaPlayer, trackDialog, 0), tracks, TrackInfo.getSelected(tracks, false));
                trackDialog.show();
            }
        }
    }


    @Override
    public final void onPlayError() {
        activity.showError("视频播放出错");
    }

    @Override
    public final void updatePlayerCfg() {
        // Keeps the serialized config on vodInfo, then broadcasts the live JSON object on EventBus
        // as IntPayload type 0.
        activity.vodInfo.playerCfg = activity.playerConfig.toString();
        EventBus.getDefault().post(new IntPayload(0, activity.playerConfig));
    }

    @Override
    public final void playNext(boolean abnormal) {
        PlayActivity activity = this.activity;
        // Steps within the URL list first; the loop stops one short of the end, so the last URL
        // has no successor. With [a, b, c], playing b plays c, while playing c or a URL not in the
        // list calls playNextSeries.
        if (activity.playUrls.size() > 0) {
            for(int i = 0; i < activity.playUrls.size() - 1; ++i) {
                String url = (String)activity.playUrls.get(i);
                if (url.equals(activity.playingUrl)) {
                    // Forces the next URL to start at zero once instead of resuming a saved
                    // position.
                    activity.videoView.setPlayFromZeroPositionOnce(true);
                    String nextUrl = (String)activity.playUrls.get(i + 1);
                    activity.playUrl(nextUrl, new HashMap<>());
                    return;
                }
            }
        }

        // previousUrl is read before playNextSeries runs, so the value used below is the one from
        // before the switch.
        String oldUrl = activity.previousUrl;
        PlayActivity.playNextSeries(activity);
        // Only an abnormal end with a known previous URL deletes a cache entry, keyed by
        // CacheKeys.buildKey and passed with 0 as the first argument.
        if (abnormal && oldUrl != null) {
            String oldFavKey = CacheKeys.buildKey(oldUrl);
            CacheHelper.delete(0, oldFavKey);
        }
    }

    @Override
    public final void changeParse(ParseBean bean) {
        PlayActivity activity = this.activity;
        // Resets the retry count even when no parse handler exists; the tip and the parse run only
        // when one does.
        activity.retryCount = 0;
        if (activity.parseHandler != null) {
            activity.setTip(true, false, "正在嗅探播放地址");
            activity.parseHandler.parse(bean);
        }
    }

    @Override
    public final void playPrevious() {
        PlayActivity activity = this.activity;
        // Mirror of playNext: the loop starts at index 1, so the first URL has no predecessor.
        // With [a, b, c], playing b plays a, while playing a or a URL not in the list calls
        // playPreviousSeries.
        if (activity.playUrls.size() > 0) {
            for(int i = 1; i < activity.playUrls.size(); ++i) {
                String url = (String)activity.playUrls.get(i);
                if (url.equals(activity.playingUrl)) {
                    activity.videoView.setPlayFromZeroPositionOnce(true);
                    String preUrl = (String)activity.playUrls.get(i - 1);
                    activity.playUrl(preUrl, new HashMap<>());
                    return;
                }
            }
        }
        PlayActivity.playPreviousSeries(activity);
    }

    // ********************* 弹幕设置 *********************
    @Override
    public final boolean toggleDanmaku() {
        PlayActivity activity = this.activity;
        // Toggles on the view's current shown state; hiding clears the flag and asks the draw
        // handler to hide, when one exists.
        if (activity.danmakuView.isShown()) {
            DanmakuView danmakuView = activity.danmakuView;
            danmakuView.完付宝勿购盒 = false;
            if (danmakuView.免免 != null) {
                danmakuView.免免.hideDanmakus();
            }
        } else {
            DanmakuView danmakuView = activity.danmakuView;
            danmakuView.完付宝勿购盒 = true;
            danmakuView.切完切购全 = false;
            // 显示弹幕
            if (danmakuView.免免 != null) {
                DanmakuDrawHandler handler = danmakuView.免免;
                // Only a handler whose danmakus are hidden is touched; pending messages 8 and 9
                // are removed first so exactly one fresh message 8 is queued.
                if (!handler.danmakusVisible) {
                    handler.danmakusVisible = true;
                    handler.removeMessages(8);
                    handler.removeMessages(9);
                    handler.obtainMessage(8, null).sendToTarget();
                }
            }

        }
        // Returns isShown() read again after the change, not the state it was toggled to.
        return activity.danmakuView.isShown();
    }

    @Override
    public final void onPlaybackEnd() {
        PlayActivity activity = this.activity;
        // Clears every overlay layout and signals the active controller with message 101, when a
        // controller exists.
        PlayActivity.hideTip(activity);
        activity.tipLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.GONE);
        BaseController controller = activity.activeController;
        if (controller != null) {
            controller.handler.sendEmptyMessage(101);
        }
        // With skipAdCheck set, the short-duration check below is skipped entirely.
        if (activity.skipAdCheck) {
            return;
        }

        // 时长不足1分钟，疑似广告
        if (activity.parseHandler != null && activity.videoView.getDuration() < 60000L) {
            activity.videoView.stopPlay();
            activity.setTip(false, true, "疑似广告");
            if (activity.parseHandler.hasNextParse()) {
                activity.parseHandler.parseNext();
            } else {
                EventBus.getDefault().post(new IntPayload(20, null));
            }
        }
    }


    @Override
    public final void showTrackSelector() {
        PlayActivity activity = this.activity;
        AbstractPlayer mediaPlayer = activity.videoView.getMediaPlayer();
        TrackInfo trackInfo;
        // Same player lookup as selectAudioTrack, but it lists video tracks and shows the no-video
        // toast.
        if (mediaPlayer instanceof IjkTrackPlayer) {
            trackInfo = ((IjkTrackPlayer) mediaPlayer).getTrackInfo();
        } else {
            trackInfo = null;
        }
        if (mediaPlayer instanceof ExoTrackPlayer) {
            trackInfo = ((ExoTrackPlayer) mediaPlayer).getTrackInfo();
        }
        if (trackInfo == null) {
            ToastHelper.show(activity.getString(R.string.vod_no_video));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.videoTracks;
            if (!tracks.isEmpty()) {
                TrackDialog trackDialog = new TrackDialog(activity);
                trackDialog.setTip(activity.getString(R.string.vod_video));
                trackDialog.autoDismiss = true;
                trackDialog.setAdapter(new VideoTrackSelectListener(tracks, mediaPlayer, trackDialog, 0), tracks, TrackInfo.getSelected(tracks, false));
                trackDialog.show();
            }
        }
    }

    @Override
    public final void replay(boolean feedback) {
        PlayActivity activity = this.activity;
        // Clears retries before startPlay so a manual replay begins with a fresh retry count.
        activity.retryCount = 0;
        activity.startPlay(feedback);
    }

    @Override
    public final void selectEpisode(int index) {
        PlayActivity activity = this.activity;
        // Rejects a missing vodInfo, a play flag with no series list, or an index at or past the
        // list's size; with 10 episodes, index 10 shows the error toast.
        if (activity.vodInfo == null ||
                activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag) == null ||
                activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).size() <= index) {
            ToastHelper.show("选集出错");
            return;
        }
        activity.vodInfo.playIndex = index;
        activity.startPlay(false);
    }
}
