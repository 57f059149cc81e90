/*
 * Plays live TV channels and shows their programme guide. onCreate binds five lists to their
 * adapters, then shows the channel groups cached by SourceRepository or, failing that, loads the
 * saved live address. selectChannelGroup fills the channel list, and playChannel restarts the
 * player and reloads the guide for the selected date. The guide is fetched on a new thread and
 * shown through runOnUiThread. The channel and settings panels open on key presses and slide out
 * after six seconds without input, because each show and each key re-arms hideRunnable on the
 * main-thread handler.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.adapter.LiveChannelGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveChannelItemAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;
import com.github.tvbox.osc.ui.adapter.LiveSettingGroupAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;
import unnamed.AndroidCompatUtils;
import unnamed.DispatchHolder;
import unnamed.EpgChangeListener;
import unnamed.EpgItemClickListener;
import unnamed.EpgProgrammeClickListener;
import unnamed.EpgItemListener;
import unnamed.GetRequest;
import unnamed.HistoryBinding;
import unnamed.InputDialog;
import unnamed.ItemClickListener;
import unnamed.LiveEpgListener;
import unnamed.LiveHolder;
import unnamed.LiveItemClickListener;
import unnamed.MultiHolder;
import unnamed.PlaybackSeekListener;
import unnamed.ParseRequestItem;
import unnamed.PasswordDialog;
import unnamed.ParseTask;
import unnamed.SourceRepository;
import unnamed.StateCallback;
import unnamed.StatusTextHolder;
import unnamed.SwitchAnimatorListener;
import unnamed.TypedDialog;
import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Live TV screen: the player, the channel panel (groups and channels) on the left, the programme
 * guide (dates and programmes) and the settings groups.
 */
public class LivePlayActivity extends AppCompatActivity implements EpgChangeListener {

    /** Position of the playing channel in its group. */
    public static int currentIndex = 0;

    /** Position of the last programme picked in the guide, -1 for none. */
    public static int lastEpgIndex = -1;

    /**
     * groupAdapter is handed this same list in showChannelGroups, so a position in one is the same
     * position in the other, and unlockedGroups stores those positions.
     */
    public final ArrayList<LiveChannelGroup> channelGroups = new ArrayList<>();

    /** Positions of password groups already unlocked. */
    public final HashSet<Integer> unlockedGroups = new HashSet<>();

    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Hides the panels; posted again after every key, focus or click on them. */
    public final Runnable hideRunnable = this::hidePanels;

    public final LiveEpgAdapter epgAdapter = new LiveEpgAdapter();
    public final LiveEpgDateAdapter epgDateAdapter = new LiveEpgDateAdapter();
    public final LiveSettingGroupAdapter settingGroupAdapter = new LiveSettingGroupAdapter();
    public final LiveChannelGroupAdapter groupAdapter = new LiveChannelGroupAdapter();
    public final LiveChannelItemAdapter channelAdapter = new LiveChannelItemAdapter();

    public MyVideoView player;
    /** The player's controls, shown when a programme starts playing. */
    public BaseVideoController controlView;
    /** Fullscreen / close panel, shown by back when no other panel is open. */
    public LiveFlowController flowController;

    public View channelLayout;
    public View settingLayout;
    /** The programme guide panel. */
    public View epgLayout;
    public TextView channelNameView;
    public TextView seekTimeView;
    public TextView noEpgView;

    /** The channel that plays. */
    public LiveChannelItem videoInfo;

    /** True while a past programme replays instead of the live stream. */
    public boolean epgMode = false;
    public boolean seeking = false;

    /** Tag of the floating window size, saved with its width and height. */
    public String floatTag = "live";

    /**
     * Stays -1 until a group is first selected.
     */
    private int currentGroupIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        player = findViewById(R.id.mVideoView);
        // The controller only supplies the live control layout; the seek bar below is looked up
        // inside it, so that layout must hold R.id.seekBar.
        controlView = new BaseVideoController(this) {
            @Override
            protected int getLayoutId() {
                return R.layout.player_live_control_view;
            }
        };
        player.setVideoController(controlView);
        SeekBar seekBar = controlView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, 0));
        channelLayout = findViewById(R.id.tvLeftChannelListLayout);
        settingLayout = findViewById(R.id.tvRightSettingLayout);
        epgLayout = findViewById(R.id.mGroupEPG);
        channelNameView = findViewById(R.id.tv_channel_name);
        seekTimeView = findViewById(R.id.tvTime);
        noEpgView = findViewById(R.id.txtNoEpg);

        // Each list gets a vertical linear layout; bind skips a list that is missing from the
        // layout.
        bind(R.id.mGroupGridView, groupAdapter);
        bind(R.id.mChannelGridView, channelAdapter);
        bind(R.id.mEpgDateGridView, epgDateAdapter);
        bind(R.id.mEpgInfoGridView, epgAdapter);
        bind(R.id.mSettingGroupView, settingGroupAdapter);
        // openSetting branches on the clicked position, so these labels must stay in this order.
        settingGroupAdapter.setNewData(new ArrayList<>(Arrays.asList(getString(R.string.mn_live_subscribe),
                getString(R.string.dia_history_live), getString(R.string.mn_epg_subscribe), getString(R.string.dia_history_epg))));
        settingGroupAdapter.setOnItemClickListener((adapter, view, position) -> openSetting(position));
        flowController = new LiveFlowController(this);
        flowController.flowClick = v -> {
            // The close button finishes the screen; any other view of the controller only hides
            // it.
            if (v.getId() == R.id.flow_close) {
                finish();
            } else {
                flowController.hide();
            }
        };
        ((ViewGroup) findViewById(R.id.live_root)).addView(flowController);

        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveChannelGroup group = channelGroups.get(position);
            // A locked group asks for its password first; SwitchClickListener selects it when it matches.
            if (!TextUtils.isEmpty(group.getGroupPassword()) && !unlockedGroups.contains(position)) {
                // The hide timer is stopped so the panel stays open while the password dialog is
                // up.
                handler.removeCallbacks(hideRunnable);
                new PasswordDialog(this, position, false).show();
                return;
            }
            selectChannelGroup(this, position, false);
        });
        channelAdapter.setOnItemClickListener(new LiveItemClickListener(this));
        epgAdapter.setOnItemClickListener(new EpgProgrammeClickListener(this));
        LiveEpgListener dateListener = new LiveEpgListener(this);
        // The dates report clicks through the adapter and focus through watchFocus, both to the
        // same LiveEpgListener.
        epgDateAdapter.setOnItemClickListener((adapter, view, position) -> dateListener.onItemClick(position, view));
        watchFocus(R.id.mEpgDateGridView, dateListener);
        watchFocus(R.id.mEpgInfoGridView, new EpgItemListener(this, 0));

        // The dates are built before any channel plays, because playChannel reaches onEpgChanged,
        // which reads the date adapter's data and defaultPosition.
        initEpgDates();
        List<LiveChannelGroup> loaded = SourceRepository.get().getChannelGroupList();
        // Groups already cached by SourceRepository are shown at once; otherwise the saved live
        // address is loaded. With neither, nothing plays.
        if (loaded != null && !loaded.isEmpty()) {
            channelGroups.addAll(loaded);
            showChannelGroups();
        } else {
            String liveUrl = Hawk.get("live_url", "");
            if (!TextUtils.isEmpty(liveUrl)) {
                playUrl(liveUrl);
            }
        }
    }

    private void bind(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
        }
    }

    /** Tells listener when an item of the list gains or loses the focus. */
    private void watchFocus(int id, EpgItemClickListener listener) {
        RecyclerView list = findViewById(id);
        if (list == null) {
            return;
        }
        // Rows are recycled, so the focus listener is set when a row attaches and removed when it
        // detaches. The position is looked up at focus time, so a reused row reports the row it
        // now shows.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnFocusChangeListener((v, hasFocus) -> {
                    int position = list.getChildAdapterPosition(v);
                    // A row that is being removed or is not yet laid out has no adapter position
                    // and is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (hasFocus) {
                        // On gaining focus the listener gets onItemFocusGained first, then
                        // onItemFocus.
                        listener.onItemFocusGained(position, v);
                        listener.onItemFocus(position, v);
                    } else {
                        listener.onItemFocusLost(position, v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnFocusChangeListener(null);
            }
        });
    }

    public Activity getActivity() {
        return this;
    }

    /** The seven days up to today, today selected. */
    private void initEpgDates() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        List<LiveEpgDate> dates = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Counts down so the list runs oldest first: i = 6 gives six days ago at index 0, and i =
        // 0 gives today at index 6. Each entry keeps the current time of day, moved back in whole
        // 24-hour steps.
        for (int i = 6; i >= 0; i--) {
            Date day = new Date(now - i * 86400000L);
            dates.add(new LiveEpgDate(dates.size(), format.format(day), day));
        }
        epgDateAdapter.setNewData(dates);
        // This is 6, so the guide opens on today.
        epgDateAdapter.defaultPosition = dates.size() - 1;
    }

    /** Settings groups: live address, its history, EPG address, its history. */
    private void openSetting(int position) {
        // Stops the hide timer so the panels don't slide away under a dialog.
        handler.removeCallbacks(hideRunnable);
        if (position == 0) {
            String old = Hawk.get("live_url", "");
            InputDialog dialog = new InputDialog(this);
            // Reads live_url again once the dialog closes and compares it with the value from
            // before. Only a non-empty, changed address clears the groups here and in
            // SourceRepository and loads the new one, so cancelling or re-entering the same
            // address keeps the current channels.
            dialog.setOnDismissListener(d -> {
                String url = Hawk.get("live_url", "");
                if (!url.isEmpty() && !url.equals(old)) {
                    channelGroups.clear();
                    SourceRepository.get().clearChannelGroupList();
                    playUrl(url);
                }
            });
            dialog.show();
        } else if (position == 2) {
            EditText input = new EditText(this);
            new DispatchHolder(new StatusTextHolder(input), 0).setStatusText(Hawk.get("epg_url", ""));
            new AlertDialog.Builder(this).setTitle(R.string.mn_epg_subscribe).setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        // The entered address is trimmed and saved, then the guide reloads with
                        // it.
                        AndroidCompatUtils.saveEpgUrl(input.getText().toString().trim());
                        onEpgChanged();
                    }).show();
        } else {
            // Positions 1 and 3 open the live or EPG address history; an empty history opens
            // nothing.
            boolean live = position == 1;
            ArrayList<String> urls = live ? Hawk.get("live_history", new ArrayList<String>())
                    : new ArrayList<String>(AndroidCompatUtils.getEpgHistory());
            if (urls.isEmpty()) {
                return;
            }
            TypedDialog dialog = new TypedDialog(this, 2);
            ((HistoryBinding) dialog.binding).titleView.setText(live ? R.string.dia_history_live : R.string.dia_history_epg);
            // A live address picked from history is handled by MultiHolder. A picked EPG address
            // is saved, the guide reloads and the dialog closes; removals go through
            // DispatchHolder.
            ItemClickListener listener = live ? new MultiHolder(18, dialog, this) : new ItemClickListener() {
                @Override
                public void onUrlSelected(String url) {
                    AndroidCompatUtils.saveEpgUrl(url);
                    onEpgChanged();
                    dialog.dismiss();
                }

                @Override
                public void onHistoryRemove(String url) {
                    new DispatchHolder(null, 0).removeFromHistory(url);
                }
            };
            // The current address is preselected. One that is not in the list gives indexOf -1,
            // which Math.max turns into 0, the first entry.
            dialog.showList(listener, urls, Math.max(0, urls.indexOf(Hawk.get(live ? "live_url" : "epg_url", ""))), live ? "live" : "epg");
            dialog.show();
        }
    }

    /** Loads a live playlist from url and shows its groups; an empty or failed load is toasted. */
    public void playUrl(String url) {
        ParseTask task = new ParseTask(this, 1);
        // The download runs on a new thread. The parsed content goes to ParseTask.load, and any
        // exception, from the request or from parsing, goes to onError with the url. The response
        // is closed once load returns.
        new Thread(() -> {
            try (Response response = new GetRequest(url).execute()) {
                Object content = task.parseResponse(response);
                task.load(ParseRequestItem.success(url, response, content));
            } catch (Throwable e) {
                ParseRequestItem failure = ParseRequestItem.create(url, null, e);
                task.onError(failure);
            }
        }).start();
    }

    /** Shows the loaded groups and plays the first channel of the first open group. */
    public void showChannelGroups() {
        // The adapter gets channelGroups itself. The loop selects the first group without a
        // password and plays its first channel: for groups locked, open, open it picks position 1.
        // When every group is locked, nothing is selected or played.
        groupAdapter.setNewData(channelGroups);
        for (int i = 0; i < channelGroups.size(); i++) {
            if (TextUtils.isEmpty(channelGroups.get(i).getGroupPassword())) {
                selectChannelGroup(this, i, true);
                return;
            }
        }
    }

    /** Lists the channels of the group at position; play also starts its first channel. */
    public static void selectChannelGroup(LivePlayActivity activity, int position, boolean play) {
        // An out-of-range position is ignored, and that includes any position when no groups are
        // loaded.
        if (position < 0 || position >= activity.channelGroups.size()) {
            return;
        }
        activity.currentGroupIndex = position;
        // Both the previous row and the new row are redrawn so only one group shows as selected;
        // -1 means none was selected before.
        int old = activity.groupAdapter.selectedGroupIndex;
        activity.groupAdapter.selectedGroupIndex = position;
        if (old != -1) {
            activity.groupAdapter.notifyItemChanged(old);
        }
        activity.groupAdapter.notifyItemChanged(position);
        activity.channelAdapter.setNewData(activity.channelGroups.get(position).getLiveChannels());
        // A click passes false and only lists the channels; showChannelGroups passes true to start
        // channel 0.
        if (play) {
            activity.playChannel(0);
        }
    }

    /** Plays the channel at position of the listed group. */
    public void playChannel(int position) {
        // The position indexes the channel list now shown, which is the group last passed to
        // selectChannelGroup.
        List<LiveChannelItem> channels = channelAdapter.getData();
        if (position < 0 || position >= channels.size()) {
            return;
        }
        currentIndex = position;
        int old = channelAdapter.selectedChannelIndex;
        channelAdapter.selectedChannelIndex = position;
        if (old != -1) {
            channelAdapter.notifyItemChanged(old);
        }
        channelAdapter.notifyItemChanged(position);
        videoInfo = channels.get(position);
        // Leaving replay: clearing epgMode and lastEpgIndex before the guide reload lets showEpg
        // focus the programme airing now.
        epgMode = false;
        lastEpgIndex = -1;
        play(videoInfo.getUrl(), null);
        // Reloads the guide for the new channel on the selected date.
        onEpgChanged();
    }

    /** Plays url from the start; callback is told the playing channel's name. */
    public void play(String url, StateCallback callback) {
        // An empty URL leaves the current stream playing.
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Releasing first stops the old stream before the new URL starts.
        player.release();
        player.setUrl(url);
        player.start();
        // The title comes from the playing channel, not from url, so a replayed programme also
        // shows its channel name here. With no channel the title is empty.
        String name = videoInfo != null ? videoInfo.getChannelName() : "";
        if (channelNameView != null) {
            channelNameView.setText(name);
        }
        if (callback != null) {
            callback.onTitle(name);
        }
    }

    /** The replay URL of the programme range "start-end" (yyyyMMddHHmmss each) of url. */
    public static String buildPlayUrl(LivePlayActivity activity, String url, String range) {
        // A url without a query gets "?playseek=" plus the range; one that already has a query
        // gets "&playseek=". The range is appended as given, without encoding.
        return url + (url.contains("?") ? "&" : "?") + "playseek=" + range;
    }

    /** Loads the guide of the playing channel for date; force reloads even an unchanged day. */
    public void loadEpg(Date date, boolean force) {
        String epgUrl = Hawk.get("epg_url", "");
        // With no channel or no EPG address, the guide is cleared at once and the no-EPG note
        // shows.
        if (videoInfo == null || TextUtils.isEmpty(epgUrl)) {
            showEpg(date, new ArrayList<>());
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The day is formatted in the GMT+8 zone whatever the device zone is, so near midnight it
        // can differ from the local date.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The channel name and day are read on the main thread before the request, so switching
        // channel during it doesn't change what is asked for.
        String channel = videoInfo.getChannelName();
        String day = format.format(date);
        new Thread(() -> {
            List<Epginfo> programmes = new ArrayList<>();
            try {
                String name = URLEncoder.encode(channel, "UTF-8");
                // An address holding "{name}" is a template in which "{name}" and "{date}" are
                // replaced. Otherwise ch and date are added as query parameters, after "&" when
                // the address already has a "?". The name is URL-encoded as UTF-8, so a space
                // becomes "+".
                String url = epgUrl.contains("{name}") ? epgUrl.replace("{name}", name).replace("{date}", day)
                        : epgUrl + (epgUrl.contains("?") ? "&" : "?") + "ch=" + name + "&date=" + day;
                try (Response response = new GetRequest(url).execute()) {
                    // The answer must be a JSON object whose "epg_data" array holds objects with
                    // string title, start and end. A missing field or a malformed body throws into
                    // the catch, and the programmes read up to then are kept.
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonArray data = json.getAsJsonArray("epg_data");
                    if (data != null) {
                        for (JsonElement element : data) {
                            JsonObject item = element.getAsJsonObject();
                            // Each programme's index is the list size when it is added, so they
                            // are numbered 0, 1, 2 in order.
                            programmes.add(new Epginfo(date, item.get("title").getAsString(),
                                    item.get("start").getAsString(), item.get("end").getAsString(), programmes.size()));
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The list is shown on the main thread even when the request failed, in which case it
            // is empty or partial.
            runOnUiThread(() -> showEpg(date, programmes));
        }).start();
    }

    private void showEpg(Date date, List<Epginfo> programmes) {
        // Focus and selection are reset before the new day's list goes in, so old highlights don't
        // land on other rows.
        epgAdapter.focusedPosition = -1;
        epgAdapter.selectedPosition = -1;
        epgAdapter.setNewData(programmes);
        if (noEpgView != null) {
            noEpgView.setVisibility(programmes.isEmpty() ? View.VISIBLE : View.GONE);
        }
        Date now = new Date();
        // Outside replay, the first programme with start ≤ now ≤ end, both ends inclusive, gets
        // the focus mark and is scrolled to. During replay nothing is focused automatically.
        for (int i = 0; i < programmes.size(); i++) {
            Epginfo info = programmes.get(i);
            if (!epgMode && now.compareTo(info.startdateTime) >= 0 && now.compareTo(info.enddateTime) <= 0) {
                epgAdapter.focusedPosition = i;
                scrollToEpg(i, false);
                break;
            }
        }
    }

    /** Scrolls the programme list to position; select also marks it as the focused row. */
    public void scrollToEpg(int position, boolean select) {
        RecyclerView list = findViewById(R.id.mEpgInfoGridView);
        // Scrolling only happens for a position inside the list.
        if (list != null && position >= 0 && position < epgAdapter.getItemCount()) {
            list.scrollToPosition(position);
        }
        if (select) {
            // With select, the position is recorded both as the last picked programme and as the
            // adapter's selection, and the whole list redraws.
            lastEpgIndex = position;
            epgAdapter.selectedPosition = position;
            epgAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the title of what now plays, for example a replayed programme. */
    public void showPlayingTitle(String title) {
        // A null title leaves the current text.
        if (channelNameView != null && title != null) {
            channelNameView.setText(title);
        }
    }

    @Override
    public void onEpgChanged() {
        int day = epgDateAdapter.defaultPosition;
        // Uses the date picked in the date list, or now when no position is set; force is passed
        // as true.
        Date date = day < 0 ? new Date() : epgDateAdapter.getData().get(day).getDateParamVal();
        loadEpg(date, true);
    }

    @Override
    public void onEpgRefreshed() {
        epgAdapter.notifyDataSetChanged();
        epgDateAdapter.notifyDataSetChanged();
    }

    private void showSettings() {
        // The listener is removed before cancel so a cancelled slide-out can't hide the panel
        // again through SwitchAnimatorListener. The translation is reset because a slide-out
        // leaves the panel off screen.
        settingLayout.animate().setListener(null).cancel();
        settingLayout.setTranslationX(0);
        settingLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        // Re-arms the six-second hide.
        handler.postDelayed(hideRunnable, 6000L);
    }

    private void showPanels() {
        channelLayout.animate().setListener(null).cancel();
        channelLayout.setTranslationX(0);
        channelLayout.setVisibility(View.VISIBLE);
        if (epgLayout != null) {
            epgLayout.animate().setListener(null).cancel();
            epgLayout.setTranslationX(0);
            epgLayout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 6000L);
    }

    /** Slides the shown panels out; SwitchAnimatorListener types 4, 3 and 5 hide them at the end. */
    private void hidePanels() {
        // Each panel slides off its own edge by its width: the channel panel to the left, the
        // settings panel to the right.
        slideOut(channelLayout, 4, -channelLayout.getWidth());
        slideOut(settingLayout, 3, settingLayout.getWidth());
        if (epgLayout != null) {
            // the guide sits inside the channel panel and slides with it
            slideOut(epgLayout, 5, 0);
        }
    }

    private void slideOut(View panel, int type, float x) {
        // A hidden panel is not animated, so no end listener runs for it.
        if (panel.getVisibility() == View.VISIBLE) {
            panel.animate().translationX(x).setDuration(200L)
                    .setListener(new SwitchAnimatorListener(new LiveHolder(this), type)).start();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act here. Centre or Enter with the channel panel hidden opens it,
        // and Menu with settings hidden opens them; both consume the key. Any other key while a
        // panel is up re-arms the six-second hide and passes on, so moving through the lists keeps
        // them open.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            if (channelLayout.getVisibility() != View.VISIBLE
                    && (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER)) {
                showPanels();
                return true;
            }
            if (key == KeyEvent.KEYCODE_MENU && settingLayout.getVisibility() != View.VISIBLE) {
                showSettings();
                return true;
            }
            if (channelLayout.getVisibility() == View.VISIBLE || settingLayout.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 6000L);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back works in steps: open panels slide away first, then the flow controller is shown,
        // and only a back press while it is showing leaves the screen.
        if (channelLayout.getVisibility() == View.VISIBLE || settingLayout.getVisibility() == View.VISIBLE) {
            hidePanels();
            return;
        }
        if (!flowController.isShowing()) {
            flowController.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows the activity lifecycle, resuming here and pausing in onPause.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending hides are removed so hidePanels can't run on a destroyed screen, and then the
        // player is released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }
}
