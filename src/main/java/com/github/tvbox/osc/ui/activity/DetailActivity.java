/*
 * Detail screen built on PlayActivity's playback flow. createScreen reads the extras and wires the
 * flag, page-group and episode lists, then calls load. A ResultSink view model delivers results to
 * showResult, which may chain a second load for a search hit before showVideo builds the two
 * VodInfo objects. Episode and flag choices change playState; playEpisode copies the flag and
 * index into vodInfo and starts the preview player. Each start is saved as the video's record. A
 * main-thread handler carries the sleep timer and deferred steps, and onDestroy hands cleanup to
 * DetailTask kind 5.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.VodInfo;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AndroidCompatUtils;
import unnamed.ContentWrapper;
import unnamed.DescriptionDialog;
import unnamed.DetailPlaybackTask;
import unnamed.DetailTask;
import unnamed.DispatchHolder;
import unnamed.IntPayload;
import unnamed.ModeDispatcher;
import unnamed.PlayerHolder;
import unnamed.ResultSink;
import unnamed.VodCollect;

/**
 * Detail of one video, opened with the extras id, sourceKey, title and pic. With an id the detail
 * is loaded from the source; with only a title the sources are searched for it first. The
 * "push_agent" source plays the pushed address itself. A chosen episode plays in the preview
 * player through the play screen's flow; playState is the flag and episode the lists show, vodInfo
 * what plays.
 */
public class DetailActivity extends PlayActivity {
    /**
     * Holds the flag and episode the lists show; it is a separate object from the inherited
     * vodInfo, so browsing another flag does not change what plays.
     */
    public VodInfo playState = new VodInfo();
    public Movie.Video video;
    /**
     * Stays 0 until showFlag sets it to 50.
     */
    public int pageSize = 0;
    public int pageIndex = 0;
    /**
     * Saved by selectFlag as the episode index from before a flag change.
     */
    public int lastPosition = 0;
    public TvRecyclerView recyclerView;
    /**
     * Sleep-timer state: remainingMillis is the full duration and startMillis is the uptime when
     * the timer was set.
     */
    public long remainingMillis = 0L;
    public long startMillis = 0L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Sleep-timer tick: reposts the remaining time every minute. */
    public final Runnable clockTask = new DetailTask(this, 6);
    /**
     * Stays null until the first episode plays; its presence tells playEpisode whether a replay
     * can go full screen.
     */
    public PlayerHolder playerHolder;
    public ResultSink resultSink;
    /**
     * Shown in tvDes whenever a result is missing, failed or has no videos.
     */
    public String errorMessage = "没找到数据";
    public boolean inFullscreen = false;
    /** Whether an episode row is selected. */
    public boolean seriesSelected = false;
    public String vodId;
    public String sourceKey;
    public String title;
    public String pic;
    public final BaseQuickAdapter<String, BaseViewHolder> flagAdapter = new TextAdapter(R.layout.item_series_flag, R.id.tvSeriesFlag);
    public final BaseQuickAdapter<String, BaseViewHolder> groupAdapter = new TextAdapter(R.layout.item_series_group, R.id.tvSeriesGroup);
    public final BaseQuickAdapter<String, BaseViewHolder> seriesAdapter = new TextAdapter(R.layout.item_series, R.id.tvSeries);
    private TextView tvName;
    private TextView tvDes;
    private TextView tvCollect;
    private ImageView ivThumb;
    /**
     * Posted by setSleepTimer to run once the timer expires.
     */
    private final Runnable stopTask = new DetailTask(this, 2);
    /**
     * The preview's original width and height, captured once before the first resize.
     */
    private int[] previewSize;

    private static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private final int textId;

        TextAdapter(int layout, int textId) {
            super(layout, new ArrayList<>());
            this.textId = textId;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(textId, item);
        }
    }

    @Override
    protected void createScreen() {
        setContentView(R.layout.activity_detail);
        // The matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // Without extras these fields stay null; TextUtils.isEmpty treats null as empty, so load
        // then takes the search path.
        if (extras != null) {
            vodId = extras.getString("id", "");
            sourceKey = extras.getString("sourceKey", "");
            title = extras.getString("title", "");
            pic = extras.getString("pic", "");
        }
        tvName = findViewById(R.id.tvName);
        tvDes = findViewById(R.id.tvDes);
        tvCollect = findViewById(R.id.tvCollect);
        ivThumb = findViewById(R.id.ivThumb);
        recyclerView = findViewById(R.id.mGridView);
        recyclerView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seriesAdapter);
        DispatchHolder seriesListener = new DispatchHolder(this, 16);
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Pre-selection and selection of an episode row go to DispatchHolder kind 16; its
                // click handler is set on the adapter below.
                seriesListener.clearSelection(position, itemView);
            }

            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                seriesListener.onItemClick(position, itemView);
            }

            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });
        // The clicked row's position is relative to the shown page. Example: page 2 with 50 per
        // page and row 3 gives episode 103.
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> playEpisode(pageIndex * pageSize + position));
        TvRecyclerView flagView = findViewById(R.id.mGridViewFlag);
        flagView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        flagView.setAdapter(flagAdapter);
        ContentWrapper flagListener = new ContentWrapper(this, 0);
        flagView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Focusing a flag reaches ContentWrapper kind 0 just as a click does, so moving
                // the focus over the flags already switches the list.
                flagListener.onItemFocus(position, itemView);
            }

            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });
        flagAdapter.setOnItemClickListener((adapter, view, position) -> flagListener.onItemClick(position, view));
        TvRecyclerView groupView = findViewById(R.id.mSeriesGroupView);
        groupView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupView.setAdapter(groupAdapter);
        // A group's position equals its page number, because showFlag adds one group per page in
        // order.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> showPage(position));
        tvDes.setOnClickListener(v -> showDescription());
        tvCollect.setOnClickListener(v -> toggleCollect());
        tvName.setText(title);
        showPic(pic);
        // The view model is scoped to this activity; its liveData feeds showResult on the main
        // thread.
        resultSink = new ViewModelProvider(this).get(ResultSink.class);
        resultSink.liveData.observe(this, this::showResult);
        load();
    }

    /** Loads the detail by id, or searches the title when there is no id. */
    public void load() {
        // A pushed entry needs no lookup: its id is used as the play URL, and the name falls back
        // to the id when there is no title.
        if ("push_agent".equals(sourceKey) && !TextUtils.isEmpty(vodId)) {
            Movie.Video pushed = new Movie.Video();
            pushed.id = vodId;
            pushed.name = TextUtils.isEmpty(title) ? vodId : title;
            pushed.sourceKey = sourceKey;
            pushed.playFrom = sourceKey;
            pushed.playUrl = vodId;
            showVideo(pushed);
            // the preview player's views exist once the screen has started
            handler.post(() -> playEpisode(0));
        } else if (TextUtils.isEmpty(vodId)) {
            // Without an id, DetailPlaybackTask kind 4 runs synchronously on this thread.
            new DetailPlaybackTask(this, 4).run();
        } else {
            // The detail fetch runs on the view model's executor, not on the main thread.
            resultSink.executor.execute(new DetailTask(this, 3));
        }
    }

    private void showResult(Result result) {
        if (result == null || !result.isSuccess || result.movie == null || result.movie.videoList.isEmpty()) {
            tvDes.setText(errorMessage);
            return;
        }
        // Only the first video of a result is used.
        Movie.Video video = result.movie.videoList.get(0);
        // When a search result brings an id, a second load by that id follows. That second result
        // arrives with vodId set and falls through to showVideo. A hit without an id is shown as
        // it is.
        if (TextUtils.isEmpty(vodId) && !TextUtils.isEmpty(video.id)) {
            // a search hit: load that video's detail from the source that has it
            vodId = video.id;
            sourceKey = result.sourceKey;
            resultSink.executor.execute(new DetailTask(this, 3));
            return;
        }
        video.sourceKey = result.sourceKey;
        showVideo(video);
    }

    /** Shows the video with its play flags, restoring the flag and episode of its record. */
    private void showVideo(Movie.Video video) {
        this.video = video;
        VodInfo vod = new VodInfo();
        vod.setVideo(video);
        VodInfo saved = AndroidCompatUtils.loadVodInfo(vod.sourceKey, vod.id, vod.name);
        List<String> flags = new ArrayList<>(vod.seriesMap.keySet());
        // The saved flag is restored only if the fresh detail still has it; otherwise the first
        // flag in seriesMap key order is used.
        if (saved != null && saved.playFlag != null && vod.seriesMap.containsKey(saved.playFlag)) {
            vod.playFlag = saved.playFlag;
            // Clamps the saved index to the new list. Example: saved index 80 with 60 episodes
            // gives 59.
            vod.playIndex = Math.min(saved.playIndex, vod.seriesMap.get(saved.playFlag).size() - 1);
            vod.playerCfg = saved.playerCfg;
        } else {
            vod.playFlag = flags.isEmpty() ? null : flags.get(0);
        }
        playState = vod;
        // vodInfo gets only the saved player settings; its flag and index are set when playEpisode
        // starts an episode.
        vodInfo = new VodInfo();
        vodInfo.setVideo(video);
        vodInfo.playerCfg = vod.playerCfg;
        tvName.setText(video.name);
        tvDes.setText(video.des == null ? "" : Html.fromHtml(video.des).toString().trim());
        showPic(video.pic);
        flagAdapter.setNewData(flags);
        showFlag();
        // Saving right away stores the restored or default flag as the video's record.
        AndroidCompatUtils.saveVodInfo(vod.sourceKey, vod);
        showCollect(AndroidCompatUtils.findVodCollect(vod.sourceKey, vod.id, vod.name) != null);
    }

    /** Lists the page groups of the playing flag and the page holding the playing episode. */
    private void showFlag() {
        // With no flag, the empty list yields no groups, and the page shown is 0.
        List<VodInfo.VodSeries> series = playState.playFlag == null ? new ArrayList<>() : playState.seriesMap.get(playState.playFlag);
        pageSize = 50;
        List<String> groups = new ArrayList<>();
        for (int start = 0; start < series.size(); start += pageSize) {
            // Groups use 1-based inclusive labels. Example: 120 episodes give "1-50", "51-100" and
            // "101-120".
            groups.add((start + 1) + "-" + Math.min(start + pageSize, series.size()));
        }
        groupAdapter.setNewData(groups);
        // Opens the page holding the playing index. Example: index 73 / 50 gives page 1, the
        // second group.
        showPage(playState.playIndex / pageSize);
    }

    public void showPage(int page) {
        List<VodInfo.VodSeries> series = playState.seriesMap.get(playState.playFlag);
        pageIndex = page;
        List<String> names = new ArrayList<>();
        // Covers indices from page × pageSize up to, but not including, (page + 1) × pageSize, cut
        // at the list end. A missing list shows no rows.
        for (int i = page * pageSize; series != null && i < series.size() && i < (page + 1) * pageSize; i++) {
            names.add(series.get(i).name);
        }
        seriesAdapter.setNewData(names);
        // DetailTask kind 0 is posted so it runs after the new rows are laid out.
        recyclerView.post(new DetailTask(this, 0));
    }

    /** Plays episode index of the playing flag in the preview player; the playing one again goes full screen. */
    public void playEpisode(int index) {
        List<VodInfo.VodSeries> series = playState.seriesMap.get(playState.playFlag);
        // An index outside the current flag's list is ignored.
        if (series == null || index < 0 || index >= series.size()) {
            return;
        }
        if (playerHolder == null) {
            playerHolder = new PlayerHolder();
            // commitNow attaches the player fragment at once, before startPlay needs it.
            getSupportFragmentManager().beginTransaction().add(R.id.previewPlayer, playerHolder).commitNow();
        } else if (vodInfo.playIndex == index && TextUtils.equals(vodInfo.playFlag, playState.playFlag)) {
            new DetailPlaybackTask(this, 5).run();
            return;
        }
        // The index goes into playState and vodInfo before startPlay, because startPlay saves
        // vodInfo as the record.
        playState.playIndex = index;
        vodInfo.playFlag = playState.playFlag;
        vodInfo.playIndex = index;
        startPlay(false);
        new DetailPlaybackTask(this, 1).run();
    }

    /** What plays is kept as the video's record, also when the player moves to another episode. */
    @Override
    public void startPlay(boolean feedback) {
        // Saving first keeps the record current even when the inherited player changes episode on
        // its own.
        AndroidCompatUtils.saveVodInfo(vodInfo.sourceKey, vodInfo);
        super.startPlay(feedback);
    }

    /** Event 0: the player's speed or scale changed on vodInfo, which is saved with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntPayload event) {
        // Other event ids are ignored; with no vodInfo there is nothing to save.
        if (event.actionId == 0 && vodInfo != null) {
            AndroidCompatUtils.saveVodInfo(vodInfo.sourceKey, vodInfo);
        }
    }

    /** Ends playback after millis: the clock reports the time left every minute until then. */
    public void setSleepTimer(long millis) {
        // Both earlier callbacks are removed, so setting the timer again restarts it rather than
        // stacking a second one.
        handler.removeCallbacks(clockTask);
        handler.removeCallbacks(stopTask);
        remainingMillis = millis;
        startMillis = SystemClock.uptimeMillis();
        handler.post(clockTask);
        // Example: 1,800,000 ms posts stopTask 30 minutes from now, while clockTask starts ticking
        // at once.
        handler.postDelayed(stopTask, millis);
    }

    private void showDescription() {
        // Before the first detail is shown there is nothing to describe.
        if (video == null) {
            return;
        }
        DescriptionDialog dialog = new DescriptionDialog(this, R.style.CustomDialogStyle);
        dialog.appendMessage(getString(R.string.det_type), video.type, false);
        dialog.appendMessage(getString(R.string.det_area), video.area, false);
        dialog.appendMessage(getString(R.string.det_dir), video.director, true);
        dialog.appendMessage(getString(R.string.det_actor), video.actor, true);
        dialog.appendMessage(getString(R.string.det_des), video.des, true);
        dialog.show();
    }

    private void toggleCollect() {
        // playState has no id until a video is shown, so the button does nothing before then.
        if (playState.id == null) {
            return;
        }
        // The lookup uses source key, id and name. A match is deleted; otherwise a new favourite
        // is stored with the current time, which puts it first in CollectActivity's newest-first
        // list.
        VodCollect collect = AndroidCompatUtils.findVodCollect(playState.sourceKey, playState.id, playState.name);
        if (collect != null) {
            ModeDispatcher.buildDatabase().getVodCollectDao().deleteVodCollect(collect);
        } else {
            collect = new VodCollect();
            collect.vodId = playState.id;
            collect.vodTitle = playState.name;
            collect.name = playState.name;
            collect.pic = playState.pic;
            collect.sourceKey = playState.sourceKey;
            collect.updateTime = System.currentTimeMillis();
            ModeDispatcher.buildDatabase().getVodCollectDao().insertVodCollect(collect);
        }
        showCollect(collect.getId() == 0);
    }

    private void showCollect(boolean collected) {
        tvCollect.setText(collected ? R.string.det_fav_star : R.string.det_fav_unstar);
    }

    private void showPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            AppUtils.parseSourceUrl(url).placeholder(R.drawable.img_loading_placeholder).into(ivThumb);
        }
    }

    @Override
    public boolean isFullscreen() {
        return inFullscreen;
    }

    public void enterFullscreen() {
        inFullscreen = true;
        setPreviewSize(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setPreviewSize(int size) {
        View preview = findViewById(R.id.previewPlayer);
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        if (previewSize == null) {
            previewSize = new int[]{params.width, params.height};
        }
        // A size of 0 restores the captured original; any other value is applied to both width and
        // height.
        params.width = size == 0 ? previewSize[0] : size;
        params.height = size == 0 ? previewSize[1] : size;
        preview.setLayoutParams(params);
        // Focus moves to the preview, so remote-control keys reach the player after a resize.
        preview.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves full screen; only a back press outside full screen closes
        // the screen.
        if (inFullscreen) {
            inFullscreen = false;
            setPreviewSize(0);
            return;
        }
        finish();
    }

    /** A play flag was focused or chosen: its episodes are listed. */
    public static void selectFlag(DetailActivity activity, View view, int position) {
        List<String> flags = activity.flagAdapter.getData();
        // Out-of-range positions are ignored, and so is the flag already shown; this stops focus
        // events from rebuilding the lists.
        if (position < 0 || position >= flags.size() || flags.get(position).equals(activity.playState.playFlag)) {
            return;
        }
        activity.lastPosition = activity.playState.playIndex;
        activity.playState.playFlag = flags.get(position);
        // Keeps the index if the new flag has that many episodes, otherwise resets it to 0.
        // Example: index 40 under a 30-episode flag becomes 0.
        if (activity.playState.playIndex >= activity.playState.seriesMap.get(activity.playState.playFlag).size()) {
            activity.playState.playIndex = 0;
        }
        activity.showFlag();
    }

    /** Stops what the screen keeps running: the sleep timer and the preview player. */
    public static void releasePlayer(DetailActivity activity) {
        // Drops every pending handler task: the sleep-timer tick, the stop task and a deferred
        // playEpisode.
        activity.handler.removeCallbacksAndMessages(null);
        // Only the reference is cleared; the fragment itself is not removed here.
        activity.playerHolder = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleanup runs after the EventBus unregister, through DetailTask kind 5.
        new DetailTask(this, 5).run();
    }
}
