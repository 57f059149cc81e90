/*
 * Runs LivePlayActivity under Robolectric against a JDK HttpServer serving a live list at
 * /live.txt and a guide at /epg; both addresses are saved in Hawk before each test. Each test
 * builds the activity and waits for the groups to load. It then drives adapters, dialogs and keys
 * and checks the url handed to the player, which playing reads by reflection. The guide echoes its
 * query as the first programme's title, so tests can see which channel and day were asked for.
 * After each test the server stops and the Hawk keys and channel groups are cleared, so the next
 * test loads the list again.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AndroidCompatUtils;
import unnamed.LiveEpgListener;
import unnamed.ParseRequestItem;
import unnamed.ParseTask;
import unnamed.SourceRepository;

@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    private HttpServer server;
    private String base;

    /**
     * A "name,#genre#" line opens a group and "name,url" adds a channel; # joins two urls of one
     * channel. As the tests expect, the number after the underscore in Locked_1234 is the group's
     * password. {b} is replaced with base once the port is known.
     */
    private static final String LIVE = "News,#genre#\nOne,{b}/one.m3u8\nTwo,{b}/two.m3u8#{b}/two-b.m3u8\n"
            + "Locked_1234,#genre#\nSecret,{b}/secret.m3u8\n";

    @Before
    public void serve() throws Exception {
        // Port 0 picks a free port, read straight back so the handlers can write absolute urls.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/live.txt", ex -> reply(ex, LIVE.replace("{b}", base)));
        server.createContext("/epg", ex -> {
            String query = ex.getRequestURI().getQuery();
            // Each programme starts and ends in the same minute, 00:00 and 23:59. The first title
            // is the raw query, such as ch=One&date= followed by the day.
            reply(ex, "{\"epg_data\":[{\"title\":\"" + query + "\",\"start\":\"00:00\",\"end\":\"00:00\"},"
                    + "{\"title\":\"Late\",\"start\":\"23:59\",\"end\":\"23:59\"}]}");
        });
        server.start();
        // Gives every data source an empty MediaInfo, so Robolectric's media player shadow accepts
        // whatever url the activity plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Groups left from an earlier test could stand in for the loaded list, so they are cleared
        // before the activity starts.
        SourceRepository.get().clearChannelGroupList();
        Hawk.put("live_url", base + "/live.txt");
        Hawk.put("epg_url", base + "/epg");
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent before the body, so the client gets a fixed
        // Content-Length; close ends the exchange.
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @After
    public void stop() {
        server.stop(0);
        Hawk.delete("live_url");
        Hawk.delete("epg_url");
        Hawk.delete("epg_history");
        Hawk.delete("live_history");
        SourceRepository.get().clearChannelGroupList();
    }

    /**
     * Up to 800 rounds of idling the main looper and sleeping 25 ms, about 20 s, then a final
     * check that fails the test rather than hanging.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static String playing(LivePlayActivity activity) {
        return ReflectionHelpers.getField(activity.player, "mUrl");
    }

    @Test
    public void liveListPlaysChannelsUnlocksGroupAndReplaysPastProgramme() throws Exception {
        // A config without inline lives drops the groups of the one before: the live address is loaded
        SourceRepository.get().parseJson("", "{\"lives\":[{\"group\":\"Old\",\"channels\":[{\"name\":\"X\",\"urls\":[\"http://h/x\"]}]}]}");
        assertEquals(1, SourceRepository.get().getChannelGroupList().size());
        // A config without lives must drop Old, so the activity falls back to live_url and finds
        // News and Locked.
        SourceRepository.get().parseJson("", "{}");
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        // Two groups: the first, News, has two channels, and its first channel starts playing.
        waitFor(() -> activity.groupAdapter.getData().size() == 2);
        assertEquals("News", activity.groupAdapter.getData().get(0).getGroupName());
        assertEquals(2, activity.channelAdapter.getData().size());
        assertEquals(base + "/one.m3u8", playing(activity));

        activity.channelAdapter.getOnItemClickListener().onItemClick(activity.channelAdapter, null, 1);
        assertEquals(base + "/two.m3u8", playing(activity));

        // The locked group asks for its password; a wrong one keeps it shut
        activity.groupAdapter.getOnItemClickListener().onItemClick(activity.groupAdapter, null, 1);
        // Position 1 of the groups is Locked, which asks for a password in a dialog before showing
        // channels.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("0000");
        dialog.findViewById(R.id.inputSubmit).performClick();
        // A wrong password shows the fixed toast and leaves News's channels in place.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("One", activity.channelAdapter.getData().get(0).getChannelName());
        activity.groupAdapter.getOnItemClickListener().onItemClick(activity.groupAdapter, null, 1);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("1234");
        dialog.findViewById(R.id.inputSubmit).performClick();
        // 1234 matches the suffix of Locked_1234, so its channel Secret is now listed.
        assertEquals("Secret", activity.channelAdapter.getData().get(0).getChannelName());

        // Today's guide of the playing channel, then a past programme replays
        activity.channelAdapter.getOnItemClickListener().onItemClick(activity.channelAdapter, null, 0);
        // The guide is asked for by day in GMT+8, so the test formats today in the same zone to
        // match the echoed title.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String today = day.format(new Date());
        waitFor(() -> activity.epgAdapter.getData().size() == 2
                && activity.epgAdapter.getData().get(0).title.equals("ch=Secret&date=" + today));
        // Today's programme 0 began at 00:00, so clicking it replays it. The url gets a playseek
        // of two stamps, each ymd followed by 000030.
        activity.epgAdapter.getOnItemClickListener().onItemClick(activity.epgAdapter, null, 0);
        String ymd = today.replace("-", "");
        assertEquals(base + "/secret.m3u8?playseek=" + ymd + "000030-" + ymd + "000030", playing(activity));
        assertTrue(activity.epgMode);
    }

    @Test
    public void m3uListKeepsOrderAndUrlsAndAnEmptyListIsToldNotShown() throws Exception {
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        waitFor(() -> activity.groupAdapter.getData().size() == 2);
        // The two Movie lines in group Films_42 are expected to merge into one channel with both
        // urls. The line without group-title lands in a second group.
        String m3u = "#EXTM3U\n#EXTINF:-1 group-title=\"Films_42\",Movie\nhttp://h/m1\n"
                + "#EXTINF:-1,Loose\nhttp://h/l\n#EXTINF:-1 group-title=\"Films_42\",Movie\nhttp://h/m2\n";
        // The parse task is given a finished response directly; idling runs the update it posts to
        // the main thread.
        new ParseTask(activity, 1).load(ParseRequestItem.success("u", null, m3u));
        shadowOf(Looper.getMainLooper()).idle();
        List<LiveChannelGroup> groups = activity.groupAdapter.getData();
        assertEquals(2, groups.size());
        assertEquals("Films", groups.get(0).getGroupName());
        assertEquals("42", groups.get(0).getGroupPassword());
        assertEquals(2, groups.get(0).getLiveChannels().get(0).getChannelUrls().size());
        // The channel list is expected to show Loose, not the locked Films group.
        assertEquals("Loose", activity.channelAdapter.getData().get(0).getChannelName());

        // Text with no channels must raise the fixed toast and keep the two groups already shown.
        new ParseTask(activity, 1).load(ParseRequestItem.success("u", null, "no channels here"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("频道列表为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.groupAdapter.getData().size());
    }

    @Test
    public void pickedDayLoadsItsGuideAndOnlyStartedProgrammesPlay() throws Exception {
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        waitFor(() -> activity.groupAdapter.getData().size() == 2);
        // The seven days end with today at position 6, the default; position 5 is the day before.
        assertEquals(7, activity.epgDateAdapter.getData().size());
        assertEquals(6, activity.epgDateAdapter.defaultPosition);
        Date yesterday = activity.epgDateAdapter.getData().get(5).getDateParamVal();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String date = day.format(yesterday);
        // Picking day 5 requests that day's guide for the playing channel One and moves the
        // default to it.
        new LiveEpgListener(activity).onItemClick(5, null);
        waitFor(() -> activity.epgAdapter.getData().size() == 2
                && activity.epgAdapter.getData().get(0).title.equals("ch=One&date=" + date));
        assertEquals(5, activity.epgDateAdapter.defaultPosition);

        // Yesterday's programme 1, at 23:59, has already begun, so it replays with stamps of that
        // day followed by 235930.
        activity.epgAdapter.getOnItemClickListener().onItemClick(activity.epgAdapter, null, 1);
        String ymd = date.replace("-", "");
        assertEquals(base + "/one.m3u8?playseek=" + ymd + "235930-" + ymd + "235930", playing(activity));

        // Tomorrow's first programme has not started: the click changes nothing
        activity.epgAdapter.setNewData(java.util.Collections.singletonList(
                new Epginfo(new Date(System.currentTimeMillis() + 86400000L), "Next", "00:00", "01:00", 0)));
        // The new entry is dated 86400000 ms, one day, ahead, so a click on it must leave the
        // replay url as it was.
        activity.epgAdapter.getOnItemClickListener().onItemClick(activity.epgAdapter, null, 0);
        assertEquals(base + "/one.m3u8?playseek=" + ymd + "235930-" + ymd + "235930", playing(activity));
    }

    @Test
    public void menuSettingsSaveEpgAddressAndReloadLiveFromHistory() throws Exception {
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        waitFor(() -> activity.groupAdapter.getData().size() == 2);
        // With the flow controller showing after back, the menu key is expected to open the
        // settings panel.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.flowController.isShowing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, activity.settingLayout.getVisibility());

        // Setting 2 opens the guide address dialog, filled with the saved epg_url. Confirming
        // saves the new address to epg_url and the history.
        activity.settingGroupAdapter.getOnItemClickListener().onItemClick(activity.settingGroupAdapter, null, 2);
        AlertDialog epg = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(epg).getView();
        assertEquals(base + "/epg", input.getText().toString());
        input.setText(base + "/epg2");
        epg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/epg2", Hawk.get("epg_url"));
        assertEquals(Arrays.asList(base + "/epg2"), AndroidCompatUtils.getEpgHistory());

        // Picking a live address from its history reloads the list through the local proxy
        Hawk.put("live_history", new ArrayList<>(Arrays.asList(base + "/live.txt")));
        // Emptying the groups makes the wait below prove the list was loaded again, not left from
        // before.
        activity.groupAdapter.getData().clear();
        // Setting 1 lists saved live addresses. The list is measured and laid out at 400x400 so
        // its first row exists to click.
        activity.settingGroupAdapter.getOnItemClickListener().onItemClick(activity.settingGroupAdapter, null, 1);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> activity.groupAdapter.getData().size() == 2);
        assertEquals(base + "/one.m3u8", playing(activity));
    }
}
