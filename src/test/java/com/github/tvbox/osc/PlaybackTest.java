/*
 * Drives the playback and detail screens under Robolectric. It checks episode switching, seeking,
 * resuming with a saved player config, the error display, parse fallback, spider playback, stale
 * parse answers and both floating-window modes. ShadowMediaPlayer plays the media: addresses are
 * registered with a duration, or answered by a provider for every source, while parse services and
 * spider sites are local NanoHTTPD servers. show builds the two-episode VodInfo the tests start
 * from, and open launches PlayActivity with it and drains the main looper so playback has begun
 * before any assertion. Stored settings, cached progress and loaded sources are removed after each
 * test so the next one starts from the same state.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;

import unnamed.CacheHelper;
import unnamed.HttpManagerHolder;
import unnamed.PlayActivityDelegate;
import unnamed.SourceRepository;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Both episode addresses only serve as keys in ShadowMediaPlayer's media table; what plays is
     * the MediaInfo registered for them in setUp.
     */
    static final String EP1 = "http://127.0.0.1:9/ep1.mp4";
    static final String EP2 = "http://127.0.0.1:9/ep2.mp4";

    @Before
    public void setUp() {
        // Fixes the stored player type before any activity reads it; tearDown deletes it again.
        Hawk.put("play_type", 0);
        for (String url : new String[]{EP1, EP2}) {
            // MediaInfo(600000, 0) gives each episode a ten-minute duration and no preparation
            // delay, so one idle of the main looper reaches the playing state. The DataSource is
            // built from the same Uri form the player is given, because the shadow looks media up
            // by it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), new HashMap<>()),
                    new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    @After
    public void tearDown() {
        Hawk.delete("play_type");
        // Deletes the cached progress entry for "Show", so a position saved by one test cannot
        // carry over into the next.
        CacheHelper.delete("progress#Show#");
    }

    /**
     * One play flag "f" holds E1 (EP1) and E2 (EP2), and index picks the starting episode, so
     * show(1) opens on EP2. The LinkedHashMap keeps the flag order stable.
     */
    static VodInfo show(int index) {
        VodInfo info = new VodInfo();
        info.id = "1";
        info.name = "Show";
        info.playFlag = "f";
        info.playIndex = index;
        List<VodInfo.VodSeries> list = new ArrayList<>();
        list.add(new VodInfo.VodSeries("E1", EP1));
        list.add(new VodInfo.VodSeries("E2", EP2));
        info.seriesMap = new LinkedHashMap<>();
        info.seriesMap.put("f", list);
        return info;
    }

    /**
     * setup() takes the activity through create, start and resume. The extra idle runs the work
     * posted to the main looper, such as preparing the player, so callers find it already playing.
     */
    static ActivityController<PlayActivity> open(VodInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("VodInfo", info);
        ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void playsNextSeeksAndResumes() {
        ActivityController<PlayActivity> c = open(show(0));
        PlayActivity a = c.get();
        assertEquals(VideoView.STATE_PLAYING, a.videoView.getCurrentPlayState());
        // Advances the looper clock by five seconds; the shadow player's position follows that
        // clock, so at least 4000 ms must have played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.videoView.getCurrentPosition() >= 4000);
        // Next switches playingUrl to EP2 and restarts playback; the idle lets the posted start
        // run.
        a.findViewById(R.id.play_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EP2, a.playingUrl);
        assertEquals(VideoView.STATE_PLAYING, a.videoView.getCurrentPlayState());
        // Seeks two minutes in; one more second of clock leaves the position at or past 120000 ms.
        a.videoView.seekTo(120000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.videoView.getCurrentPosition() >= 120000);
        // The full pause, stop and destroy path lets the activity save progress for EP2 before the
        // second open.
        c.pause().stop().destroy();

        // the scale saved on the video is taken up again
        VodInfo saved = show(1);
        // The config carries "sc":3, which the reopened activity applies to the video view's
        // private scale field read below.
        saved.playerCfg = "{\"pl\":0,\"sc\":3}";
        PlayActivity again = open(saved).get();
        // Reopening on E2 resumes from the progress saved by the first run, so the position starts
        // at 120000 ms or later.
        assertTrue(again.videoView.getCurrentPosition() >= 120000);
        assertEquals(3, (int) ReflectionHelpers.getField(again.videoView, "mCurrentScreenScaleType"));
        // Robolectric's MediaPlayer keeps no playback params, so the speed is seen in the config
        again.findViewById(R.id.play_speed).performClick();
        // One press of the speed button gives 1.25, shown as "x1.25" and written back into
        // playerCfg as "sp":1.25.
        assertEquals("x1.25", again.vodController.speedButton.getText().toString());
        assertTrue(again.vodInfo.playerCfg.contains("\"sp\":1.25"));
        again.finish();
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        // Opens on the last episode, so next has nowhere to go: a toast appears and EP2 keeps
        // playing. Two presses of previous then reach EP1 and the toast for the other end, leaving
        // playIndex at 0.
        PlayActivity a = open(show(1)).get();
        a.findViewById(R.id.play_next).performClick();
        assertEquals("已经是最后一集了", ShadowToast.getTextOfLatestToast());
        assertEquals(EP2, a.playingUrl);
        a.findViewById(R.id.play_prev).performClick();
        assertEquals(EP1, a.playingUrl);
        a.findViewById(R.id.play_prev).performClick();
        assertEquals("已经是第一集了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.vodInfo.playIndex);
        a.finish();
    }

    @Test
    public void failingAddressShowsTheError() {
        // The scheduled error fires 500 ms into playback with what 1 and extra 0. Idling one
        // second passes that point, so the error layout must be visible with its text.
        String bad = "http://127.0.0.1:9/bad.mp4";
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(600000, 0);
        media.scheduleErrorAtOffset(500, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(bad), new HashMap<>()), media);
        VodInfo info = show(0);
        // Only E1 is replaced, and show(0) starts on it, so the failing address is the one played.
        info.seriesMap.get("f").get(0).url = bad;
        PlayActivity a = open(info).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.errorLayout.getVisibility());
        assertEquals("视频播放出错", a.binding.errorText.getText().toString());
    }

    @Test
    public void pageIsParsedAndAShortResultSkipsToTheNextParse() {
        // Each of the parses A, B and C is registered as its url plus this page, with durations of
        // 30 s, 10 min and 10 min, so only A's answer is short.
        String page = "http://127.0.0.1:9/v/1.html";
        String[] names = {"a", "b", "c"};
        int[] durations = {30000, 600000, 600000};
        StringBuilder parses = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("http://127.0.0.1:9/" + names[i] + "?url=" + page), new HashMap<>()), new ShadowMediaPlayer.MediaInfo(durations[i], 0));
            parses.append(i > 0 ? "," : "").append("{\"name\":\"").append(names[i].toUpperCase())
                    .append("\",\"type\":0,\"url\":\"http://127.0.0.1:9/").append(names[i]).append("?url=\"}");
        }
        // Loads only the parse list; the empty first argument is passed as the config address.
        SourceRepository.get().parseJson("", "{\"parses\":[" + parses + "]}");
        try {
            VodInfo info = show(0);
            info.seriesMap.get("f").get(0).url = page;
            PlayActivity a = open(info).get();
            // A answers a 30 s video: taken for an ad, B is tried next
            assertEquals("http://127.0.0.1:9/b?url=" + page, a.playingUrl);
            assertEquals("解析来自:B", ShadowToast.getTextOfLatestToast());
            assertEquals(VideoView.STATE_PLAYING, a.videoView.getCurrentPlayState());
            // the controller lists the parses; picking C plays its answer
            a.vodController.parseRoot.getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://127.0.0.1:9/c?url=" + page, a.playingUrl);
            assertEquals("解析来自:C", ShadowToast.getTextOfLatestToast());
            a.finish();
        } finally {
            // The parse list lives in the shared SourceRepository singleton, so it is emptied even
            // when an assertion fails.
            SourceRepository.get().getParseBeanList().clear();
        }
    }

    @Test
    public void detailPlaysASpiderEpisodeAndNextParsesTheSpidersPage() throws Exception {
        // Answers every request, whatever its path, with the same JSON pointing at /film.mp4 on
        // this server. Port 0 lets the system choose a free port, which getListeningPort reads
        // back.
        NanoHTTPD site = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // the parse service's answer for the page
                return newFixedLengthResponse(Response.Status.OK, "application/json",
                        "{\"url\":\"http://127.0.0.1:" + getListeningPort() + "/film.mp4\"}");
            }
        };
        // The true argument runs the server on a daemon thread, so it cannot keep the test JVM
        // alive.
        site.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        String base = "http://127.0.0.1:" + site.getListeningPort();
        // Every data source gets a ten-minute MediaInfo here, because the spider's addresses
        // contain this server's random port and cannot be registered ahead.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        File dir = App.instance.getFilesDir();
        // Copies the spider script and its library from the test resources into the files
        // directory next to the play.json address used below, so the relative api "./moon.js"
        // finds the copy.
        for (String name : new String[]{"moon.js", "lib.js"}) {
            try (InputStream in = getClass().getResourceAsStream("/spider/" + name)) {
                Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // One type 3 site whose ext is this server's base address, and one type 1 parse J at
        // /jx?url= on the same server.
        SourceRepository.get().parseJson(dir + "/play.json", "{\"sites\":[{\"key\":\"moonPlay\",\"type\":3,\"api\":\"./moon.js\","
                + "\"ext\":\"" + base + "\"}],\"parses\":[{\"name\":\"J\",\"type\":1,\"url\":\"" + base + "/jx?url=\"}]}");
        try {
            DetailActivity detail = DetailTest.open("m", "moonPlay");
            // Episodes load off the main thread; waitFor polls until both are listed.
            DetailTest.waitFor(() -> detail.seriesAdapter.getData().size() == 2);
            // the spider's play() gives the episode's address and header
            detail.seriesAdapter.getOnItemClickListener().onItemClick(detail.seriesAdapter, null, 0);
            DetailTest.waitFor(() -> (base + "/m.mp4").equals(detail.playingUrl));
            // The header supplied by the spider's play() reaches the video view's private header
            // map.
            assertEquals("Moon", ((Map<?, ?>) ReflectionHelpers.getField(detail.videoView, "mHeaders")).get("User-Agent"));
            // Clicking the episode that is already playing enters full screen.
            detail.seriesAdapter.getOnItemClickListener().onItemClick(detail.seriesAdapter, null, 0);
            assertTrue(detail.inFullscreen);
            // in full screen the controller's next plays the page the spider has parsed
            detail.vodController.findViewById(R.id.play_next).performClick();
            // Next moves to the second episode, whose page goes to parse J; the server's JSON
            // answer names /film.mp4, which must become the playing address.
            DetailTest.waitFor(() -> (base + "/film.mp4").equals(detail.playingUrl));
            assertEquals("解析来自:J", ShadowToast.getTextOfLatestToast());
            assertEquals(VideoView.STATE_PLAYING, detail.videoView.getCurrentPlayState());
            detail.finish();
        } finally {
            site.stop();
            // Sources and parses are shared singletons; clearing both keeps later tests from
            // seeing this config.
            SourceRepository.get().clearSourceBeanList();
            SourceRepository.get().getParseBeanList().clear();
        }
    }

    @Test
    public void aParseAnswerForAnEpisodeLeftBehindIsNotPlayed() throws Exception {
        // Holds back the parse server's reply until the test has moved on to the next episode.
        CountDownLatch answer = new CountDownLatch(1);
        NanoHTTPD slow = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                try {
                    // Waits ten seconds at most, so a test that never counts down still gets an
                    // answer and the server thread ends.
                    answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"url\":\"http://127.0.0.1:9/late.mp4\"}");
            }
        };
        slow.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        SourceRepository.get().parseJson("", "{\"parses\":[{\"name\":\"S\",\"type\":1,\"url\":\"http://127.0.0.1:"
                + slow.getListeningPort() + "/?url=\"}]}");
        try {
            VodInfo info = show(0);
            // E1 becomes a page address, so opening it sends a request to parse S that stays
            // pending. E2 is still the direct address registered in setUp.
            info.seriesMap.get("f").get(0).url = "http://127.0.0.1:9/v/1.html";
            PlayActivity a = open(info).get();
            // Next is pressed while S's answer is pending; E2 plays at once without parsing.
            a.findViewById(R.id.play_next).performClick();
            assertEquals(EP2, a.playingUrl);
            answer.countDown();
            // Waits until the shared OkHttp client has no running calls, so the late answer for E1
            // has come back before the second check.
            DetailTest.waitFor(() -> HttpManagerHolder.instance.okHttpClient.dispatcher().runningCallsCount() == 0);
            assertEquals(EP2, a.playingUrl);
            a.finish();
        } finally {
            slow.stop();
            SourceRepository.get().getParseBeanList().clear();
        }
    }

    @Test
    public void floatingWindowOnAndroid12GoesHome() {
        PlayActivity a = open(show(0)).get();
        // On the SDK the runner uses, the floating-window button sets pipPending and starts the
        // home screen instead of a floating player.
        a.findViewById(R.id.play_flow).performClick();
        assertTrue(a.pipPending);
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        a.finish();
    }

    @Test
    public void floatingWindowBeforeAndroid12CarriesThePlayerAndComesBack() {
        PlayActivity a = open(show(0)).get();
        // Lets the check for drawing over other apps pass.
        ShadowSettings.setCanDrawOverlays(true);
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 30 only around the click. The finally block restores the runner's
        // value, so later code and tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            a.findViewById(R.id.play_flow).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(a.activeController instanceof VodFlowController);
        // The video view has been moved out of playerContainer to the floating controller.
        assertNotSame(a.playerContainer, a.videoView.getParent());
        assertEquals("Show : E1", ((TextView) a.activeController.findViewById(R.id.tv_title_top)).getText().toString());
        // controls that are shown stay up long enough to be used
        a.activeController.hide();
        a.activeController.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.activeController.findViewById(R.id.vod_control_bar).getVisibility());
        // the floating controller's full-screen button puts the player back on the play screen
        a.activeController.findViewById(R.id.flow_fullscreen).performClick();
        // Full screen swaps back to the regular controller and puts the video view back into
        // playerContainer.
        assertSame(a.vodController, a.activeController);
        assertSame(a.playerContainer, a.videoView.getParent());
        a.finish();
    }
}
