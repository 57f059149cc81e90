package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;
import unnamed.AppUtils;
import unnamed.CacheHelper;
import unnamed.CacheKeys;
import unnamed.DanmakuContext;
import unnamed.DanmakuItem;
import unnamed.DanmakuList;
import unnamed.DanmakuParser;
import unnamed.DisplaySpec;
import unnamed.GetRequest;
import unnamed.ContentWrapper;
import unnamed.ExoTrackPlayer;
import unnamed.IjkTrackPlayer;
import unnamed.MessageHandler;
import unnamed.ParseFlow;
import unnamed.PlayActivityDelegate;
import unnamed.PlayBinding;
import unnamed.PlayerHandler;
import unnamed.SourceRepository;
import unnamed.ToastUtils;
import unnamed.ViewFinder;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * The player screen. Started with an extra "url" (and optionally "title") it plays that one file,
 * as the storage drive screen does.
 */
public class PlayActivity extends BaseActivity {
    /**
     * Set by the player settings; read when the subtitle search opens.
     */
    public static int staticFlag;
    public VodInfo vodInfo;
    /** The main player, released when the screen closes. */
    public PlayerHandler controller;
    /** The subtitle file picked for the playing video, or null. */
    public String subtitleUrl;

    // Player screen state read and written by PlayActivityDelegate, PlayerActionHandler and the
    // subtitle, danmaku and parse helpers.
    public Context context;
    public PlayBinding binding;
    public MyVideoView videoView;
    public ViewGroup playerContainer;
    public VodController vodController;
    /** The controller on the player now: vodController, or the floating one. */
    public BaseController activeController;
    public JSONObject playerConfig = new JSONObject();
    public String playingUrl;
    public String previousUrl;
    /** Parts of the playing episode, played in order; empty for a single url. */
    public final List<String> playUrls = new ArrayList<>();
    public boolean pipPending;
    public boolean wentHome;
    public boolean skipAdCheck;
    public boolean hasRedirect;
    public String floatTag = "vod_float";
    public int retryCount;
    /** Repeated back presses; reset by message 102 two seconds after the last one. */
    public int counter;
    /**
     * Runs on the main looper, the thread where onBackPressed changes counter.
     */
    public final android.os.Handler counterHandler = new android.os.Handler(android.os.Looper.getMainLooper(), new MessageHandler(this, 3));
    /** Resolves the playing page through parse services; null when the url plays directly. */
    public ParseFlow parseHandler;
    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    public View tipLayout;
    public View loadingLayout;
    public View errorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createScreen();
    }

    /**
     * Shows the player over the whole screen and plays the intent's "url" or "VodInfo". A screen
     * that shows the player among its own views (the detail screen) sets those up instead.
     */
    protected void createScreen() {
        setContentView(R.layout.activity_play);
        // The first child of the content frame is the root view inflated from activity_play.
        initPlayer(new PlayBinding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            vodInfo = singleFile(url, getIntent().getStringExtra("title"));
            // A single url plays directly, with no parse, proxy, headers, saved subtitle or
            // playerCfg.
            videoView.setUrl(url);
            videoView.start();
            onPlayStarted(url);
        } else if (getIntent().getSerializableExtra("VodInfo") instanceof VodInfo) {
            vodInfo = (VodInfo) getIntent().getSerializableExtra("VodInfo");
            startPlay(false);
        }
    }

    /** The CacheHelper key of what is kept per video and url: "progress#" or "subtitle#". */
    public String cacheKey(String kind, String url) {
        // Kind and video name go into CacheKeys.key and the url is appended. ("progress#", name
        // "A", url "u") gives CacheKeys.key("progress#A") + "#u". With no vodInfo, only the kind
        // goes in.
        return CacheKeys.key(kind + (vodInfo == null ? "" : vodInfo.name)) + "#" + url;
    }

    private static VodInfo singleFile(String url, String title) {
        VodInfo info = new VodInfo();
        // With no title, the last path segment is the name, so "dir/b.mp4" gives "b.mp4". A url
        // without '/' is used whole, as lastIndexOf gives -1.
        String name = title != null ? title : url.substring(url.lastIndexOf('/') + 1);
        info.id = url;
        info.name = name;
        info.playFlag = "drive";
        info.playIndex = 0;
        List<VodInfo.VodSeries> series = new ArrayList<>();
        series.add(new VodInfo.VodSeries(name, url));
        info.seriesMap = new LinkedHashMap<>();
        // One flag holding one episode, so startPlay finds it and next/previous report the last
        // and first episode.
        info.seriesMap.put(info.playFlag, series);
        return info;
    }

    /**
     * Remembers the subtitle chosen in the subtitle search for the playing video.
     */
    public void setSubtitle(String url) {
        subtitleUrl = url;
        if (playingUrl != null) {
            // Saved only once a url is playing; before that the choice is kept in subtitleUrl
            // alone.
            CacheHelper.put(cacheKey("subtitle#", playingUrl), url);
        }
        if (binding != null && binding.subtitleView != null) {
            binding.subtitleView.setSubtitlePath(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    /** Sets the player's engine, controls, subtitle and danmaku layers up on the views of activity_play. */
    public void initPlayer(PlayBinding playBinding) {
        context = this;
        binding = playBinding;
        videoView = binding.videoView;
        playerContainer = (ViewGroup) videoView.getParent();
        controller = new PlayerHandler(videoView);
        videoView.setProgressManager(new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                CacheHelper.put(cacheKey("progress#", url), String.valueOf(progress));
            }

            @Override
            public long getSavedProgress(String url) {
                String saved = CacheHelper.get(cacheKey("progress#", url));
                // With no saved entry, playback starts at 0.
                return saved == null ? 0 : Long.parseLong(saved);
            }
        });
        // Read once here and kept by the factory, so a changed setting applies only to a player
        // set up later. 1 picks Ijk, 2 picks Exo, and any other value picks the platform
        // MediaPlayer.
        int playType = Hawk.get("play_type", 1);
        videoView.setPlayerFactory(new PlayerFactory<AbstractPlayer>() {
            @Override
            public AbstractPlayer createPlayer(Context context) {
                if (playType == 1) {
                    return new IjkTrackPlayer(context);
                } else if (playType == 2) {
                    return new ExoTrackPlayer(context);
                }
                return new AndroidMediaPlayer(context);
            }
        });
        try {
            // Mirrors the engine choice into the config handed to the controller below.
            playerConfig.put("pl", playType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vodController = new VodController(this);
        activeController = vodController;
        vodController.setListener(new PlayActivityDelegate(this));
        videoView.setVideoController(vodController);
        vodController.setPlayerConfig(playerConfig);
        binding.subtitleView.bindToPlayer(videoView);
        binding.subtitleView.setTextSize(ViewFinder.getSubtitleSize(this));
        danmakuView = binding.danmakuView;
        danmakuView.prepare();
        danmakuContext = DanmakuContext.createDefault();
        danmakuContext.setStrokeWidth(3f);
        danmakuContext.setScale();
        danmakuContext.setTextSize();
        danmakuContext.setMargin();
        // Danmaku is on unless the setting is stored as false; loadDanmaku checks the same
        // default.
        if (!Hawk.get("danmu_open", Boolean.TRUE)) {
            danmakuView.hide();
        }
        tipLayout = binding.tipLayout;
        loadingLayout = binding.loadingLayout;
        errorLayout = binding.errorLayout;
    }

    /** Records the url started by onCreate as the playing one. */
    private void onPlayStarted(String url) {
        playingUrl = url;
        skipAdCheck = true;
        if (vodController != null && vodInfo != null) {
            vodController.setTitle(vodInfo.name);
        }
        loadDanmaku(url);
    }

    /** With danmaku on, loads the comments kept beside the video (its name with ".xml") into the danmaku layer. */
    public void loadDanmaku(String url) {
        if (!Hawk.get("danmu_open", Boolean.TRUE) || danmakuView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Query and fragment are cut before looking for the extension, e.g. "dir/v.mp4?t=1" gives
        // "dir/v.xml".
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "a.b/video" has no extension and loads
        // nothing rather than "a.xml".
        if (dot <= path.lastIndexOf('/')) {
            return;
        }
        String address = path.substring(0, dot) + ".xml";
        // View sizes and density are read here on the main thread, before the worker starts.
        DisplaySpec spec = new DisplaySpec(danmakuView.getWidth(), danmakuView.getHeight(), getResources().getDisplayMetrics().density);
        new Thread(() -> {
            String text = null;
            try {
                if (address.startsWith("http")) {
                    try (okhttp3.Response response = new GetRequest(address).execute()) {
                        text = response.isSuccessful() ? response.body().string() : null;
                    }
                } else {
                    java.io.File file = new java.io.File(address.replace("file://", ""));
                    text = file.isFile() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8") : null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (text == null) {
                return;
            }
            DanmakuList danmakus = new DanmakuParser(danmakuContext, text).setup(spec).resolve();
            runOnUiThread(() -> {
                // Drops the comments if another url started while they loaded. playUrl sets
                // playingUrl before calling this, so the check compares unproxied urls.
                if (!url.equals(playingUrl)) {
                    return;
                }
                for (DanmakuItem item : danmakus.sub(0, Long.MAX_VALUE)) {
                    danmakuView.addDanmaku(item);
                }
                // Starts at the current position so the comments line up with what is playing.
                danmakuView.start(videoView.getCurrentPosition());
            });
        }).start();
    }

    /** Plays the episode vodInfo.playIndex of the flag vodInfo.playFlag. */
    public void startPlay(boolean feedback) {
        if (vodInfo == null || vodInfo.seriesMap == null) {
            return;
        }
        List<VodInfo.VodSeries> list = vodInfo.seriesMap.get(vodInfo.playFlag);
        if (list == null || vodInfo.playIndex < 0 || vodInfo.playIndex >= list.size()) {
            return;
        }
        VodInfo.VodSeries series = list.get(vodInfo.playIndex);
        if (vodController != null) {
            vodController.setTitle(vodInfo.name + " : " + series.name);
        }
        if (feedback) {
            ToastUtils.showToast("正在播放 " + series.name);
        }
        // A new episode starts with no parts of the one before.
        playUrls.clear();
        // an answer to the parse of the episode before is not played
        if (parseHandler != null) {
            parseHandler.stopped = true;
        }
        parseHandler = null;
        loadPlayerCfg();
        setTip(true, false, "正在获取播放信息");
        List<ParseBean> parses = SourceRepository.get().getParseBeanList();
        SourceBean source = SourceRepository.get().getSource(vodInfo.sourceKey);
        if (source != null && source.getType() == 3) {
            // the episode is a spider's id: its playerContent gives the address, off the main thread
            String flag = vodInfo.playFlag;
            int index = vodInfo.playIndex;
            new Thread(() -> {
                String content = SourceRepository.get().getCSP(source).playerContent(flag, series.url, new ArrayList<>());
                runOnUiThread(() -> {
                    // Runs only if the flag's list is still the same object and the index is
                    // unchanged, so an answer that arrives after the user moved to another episode
                    // or flag is dropped.
                    if (vodInfo.seriesMap.get(vodInfo.playFlag) == list && vodInfo.playIndex == index) {
                        onPlayerContent(content, parses);
                    }
                });
            }).start();
            return;
        }
        // a web page (".html") is resolved through the config's parse services
        if (!parses.isEmpty() && series.url.matches("(?i)https?://[^?#]*\\.html?([?#].*)?")) {
            startParse(series.url, parses);
            return;
        }
        playUrl(series.url, new HashMap<>());
    }

    /** A spider's playerContent answer: its url played with its header, or parsed when it says so. */
    private void onPlayerContent(String content, List<ParseBean> parses) {
        try {
            JSONObject answer = new JSONObject(content);
            // Either "parse" or "jx" equal to 1 sends the answer's url through the parse services;
            // any other value plays it directly.
            if (answer.optInt("parse") == 1 || answer.optInt("jx") == 1) {
                startParse(answer.optString("url"), parses);
            } else {
                playUrl(answer.optString("url"), ParseFlow.headersOf(answer));
            }
        } catch (JSONException e) {
            showError("获取播放信息错误");
        }
    }

    /** Takes the speed and scale saved on the video (its playerCfg) into the player's config. */
    private void loadPlayerCfg() {
        if (TextUtils.isEmpty(vodInfo.playerCfg)) {
            return;
        }
        try {
            JSONObject saved = new JSONObject(vodInfo.playerCfg);
            // Only speed and scale are copied; other saved keys are ignored and "pl" from
            // initPlayer stays.
            for (String key : new String[]{"sp", "sc"}) {
                if (saved.has(key)) {
                    playerConfig.put(key, saved.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Starts a url with its request headers; the previous url is kept in previousUrl. */
    public void playUrl(String url, HashMap<String, String> headers) {
        if (videoView == null || TextUtils.isEmpty(url)) {
            showError("播放地址为空");
            return;
        }
        // playingUrl must be set before loadDanmaku below, which compares against it when its load
        // finishes.
        previousUrl = playingUrl;
        playingUrl = url;
        hasRedirect = false;
        // Old cues and comments are cleared before release so none shows over the new video.
        binding.subtitleView.clearCues();
        danmakuView.removeAllDanmakus();
        videoView.release();
        videoView.setUrl(AppUtils.getProxyUrl(url, headers, Hawk.get("play_ad_type", 0)), headers);
        videoView.start();
        // The saved subtitle is looked up by the unproxied url, the same url setSubtitle stores it
        // under.
        String subtitle = CacheHelper.get(cacheKey("subtitle#", url));
        if (subtitle != null) {
            binding.subtitleView.setSubtitlePath(subtitle);
        }
        loadDanmaku(url);
    }

    /** Resolves the playing page with the given parse services before playing it. */
    public void startParse(String pageUrl, List<ParseBean> parses) {
        // Replaces parseHandler without setting stopped on the one before; startPlay does that.
        parseHandler = new ParseFlow(pageUrl, parses, new ContentWrapper(this, 25));
        vodController.setParses(parses);
        setTip(true, false, "正在嗅探播放地址");
        parseHandler.parseNext();
    }

    /** Result of parseHandler: plays the resolved url. */
    public void onParseResult(String url, HashMap headers) {
        hideTip(this);
        // A null header map becomes an empty one.
        playUrl(url, headers == null ? new HashMap<>() : headers);
    }

    /** Plays the current url again from the start of its load. */
    public void reload() {
        if (playingUrl != null) {
            // Replays with no request headers, even if the url first played with some.
            playUrl(playingUrl, new HashMap<>());
        } else {
            startPlay(false);
        }
    }

    public void showError(String message) {
        setTip(false, true, message);
    }

    /** Shows a message: with error set in the error overlay, otherwise in the tip (with a spinner when loading). */
    public void setTip(boolean loading, boolean error, String message) {
        if (binding == null) {
            return;
        }
        // Error and tip overlays never show together; each branch hides the other.
        if (error) {
            tipLayout.setVisibility(View.GONE);
            binding.errorText.setText(message);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
            binding.tipText.setText(message);
            loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void hideTip(PlayActivity activity) {
        if (activity.binding == null) {
            return;
        }
        activity.tipLayout.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.GONE);
    }

    /** Moves to the next episode of the flag, or tells that this is the last one. */
    public static void playNextSeries(PlayActivity activity) {
        VodInfo info = activity.vodInfo;
        List<VodInfo.VodSeries> list = info == null || info.seriesMap == null ? null : info.seriesMap.get(info.playFlag);
        // At playIndex = size - 1 the index is left unchanged.
        if (list == null || info.playIndex + 1 >= list.size()) {
            ToastUtils.showToast("已经是最后一集了");
            return;
        }
        info.playIndex++;
        activity.startPlay(false);
    }

    /** Moves to the previous episode of the flag, or tells that this is the first one. */
    public static void playPreviousSeries(PlayActivity activity) {
        VodInfo info = activity.vodInfo;
        // Only the lower bound is checked; at index 0 nothing changes.
        if (info == null || info.seriesMap == null || info.playIndex - 1 < 0) {
            ToastUtils.showToast("已经是第一集了");
            return;
        }
        info.playIndex--;
        activity.startPlay(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back while the controls show only hides them and does not count toward leaving the
        // screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && activeController != null && activeController.isShowing()) {
            activeController.hide();
            return true;
        }
        // While the controls are hidden the keys go to them (seek, show), as nothing has focus.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && vodController != null && isFullscreen()
                && activeController == vodController && !vodController.isShowing()
                && vodController.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Whether the player fills the screen, so that keys go to its controls. */
    public boolean isFullscreen() {
        // Always true here; a screen that shows the player among its own views can return false so
        // keys reach those views.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds leaves the screen.
        counter++;
        // Each press restarts the two-second window; the first press only shows a hint.
        counterHandler.removeMessages(102);
        counterHandler.sendEmptyMessageDelayed(102, 2000L);
        if (counter < 2) {
            ToastUtils.showToast("再按一次返回键退出播放");
            return;
        }
        super.onBackPressed();
    }
}
