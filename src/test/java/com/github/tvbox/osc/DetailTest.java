/*
 * Exercises DetailActivity against a local NanoHTTPD server that acts as a site's detail API. An
 * id of the form v<n> yields one movie with n episodes under flag A and two under flag B; every
 * other request gets an empty list. setUp() registers one site that points at that server.
 * waitFor() drives the main looper until background loading shows, and playingUrl() reads the URL
 * handed to the player. The tests cover episode and flag choice, saved history, favourites, paging
 * of long lists, series parsing, an unknown id and a pushed address.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import fi.iki.elonen.NanoHTTPD;
import unnamed.AndroidCompatUtils;
import unnamed.DescriptionBinding;
import unnamed.DescriptionDialog;
import unnamed.SourceRepository;
import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    NanoHTTPD server;
    String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into base.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                String ids = session.getParms().get("ids");
                String body = "{\"list\":[]}";
                if ("detail".equals(session.getParms().get("ac")) && ids != null && ids.startsWith("v")) {
                    int count = Integer.parseInt(ids.substring(1));
                    StringBuilder many = new StringBuilder();
                    for (int i = 1; i <= count; i++) {
                        many.append(i > 1 ? "#" : "").append("E").append(i).append("$http://127.0.0.1:1/").append(ids).append("/").append(i);
                    }
                    // The content mixes a tag and an entity so the tests can check that both end
                    // up as plain text.
                    body = "{\"list\":[{\"vod_id\":\"" + ids + "\",\"vod_name\":\"Movie " + ids + "\",\"vod_content\":\"About <b>it</b> &amp; more\","
                            + "\"vod_play_from\":\"A$$$B\",\"vod_play_url\":\"" + many + "$$$F1$http://127.0.0.1:1/b1#F2$http://127.0.0.1:1/b2\"}]}";
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", body);
            }
        };
        // The true argument runs the server threads as daemons.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        // Media info with a 1000 ms duration and no preparation delay for every source, so episode
        // URLs that nothing serves can still be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        base = "http://127.0.0.1:" + server.getListeningPort();
        // The site's api is relative to the config address, and the server answers every path, so
        // the activity's requests reach serve().
        SourceRepository.get().parseJson(base + "/config.json", "{\"sites\":[{\"key\":\"j1\",\"name\":\"One\",\"type\":1,\"api\":\"./api\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
        // The repository is a shared singleton, so its sites are cleared before the next test.
        SourceRepository.get().clearSourceBeanList();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 20 ms, about 20 s; the final idle and assertion turn a timeout into
        // a failure.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    static DetailActivity open(String id, String sourceKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("sourceKey", sourceKey);
        intent.putExtra("title", "T");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    static String playingUrl(DetailActivity activity) throws Exception {
        // The current URL is a private field of BaseVideoView, so it is read by reflection.
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(activity.playerHolder.videoView);
    }

    @Test
    public void detailShowsFlagsPlaysEpisodeSavesHistoryAndFavourite() throws Exception {
        DetailActivity activity = open("v2", "j1");
        waitFor(() -> activity.flagAdapter.getData().size() == 2);
        assertEquals("Movie v2", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("About it & more", ((TextView) activity.findViewById(R.id.tvDes)).getText().toString());
        assertEquals(Arrays.asList("A", "B"), activity.flagAdapter.getData());
        assertEquals(Arrays.asList("E1", "E2"), activity.seriesAdapter.getData());

        // Position 1 is the second episode: its URL ends in /v2/2, and history stores index 1
        // under flag A.
        activity.seriesAdapter.getOnItemClickListener().onItemClick(activity.seriesAdapter, null, 1);
        assertEquals("http://127.0.0.1:1/v2/2", playingUrl(activity));
        VodInfo saved = AndroidCompatUtils.loadVodInfo("j1", "v2", "Movie v2");
        assertEquals("A", saved.playFlag);
        assertEquals(1, saved.playIndex);
        // the playing episode again goes full screen; the sleep timer stops playback at its end
        activity.seriesAdapter.getOnItemClickListener().onItemClick(activity.seriesAdapter, null, 1);
        assertTrue(activity.inFullscreen);
        // A 90 s timer, given 91 s of main-looper time, must count down to zero and stop playback.
        activity.setSleepTimer(90000);
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        assertEquals(0, activity.remainingMillis);
        assertFalse(activity.playerHolder.videoView.isPlaying());

        activity.findViewById(R.id.tvDes).performClick();
        DescriptionDialog dialog = (DescriptionDialog) ShadowDialog.getLatestDialog();
        // The dialog prefixes the plain-text content with "Des: ".
        assertEquals("Des: About it & more", ((DescriptionBinding) dialog.binding).contentTxt.getText().toString());

        // the other flag lists its own episodes; its episode 2 plays, not the playing one of A
        activity.flagAdapter.getOnItemClickListener().onItemClick(activity.flagAdapter, null, 1);
        assertEquals(Arrays.asList("F1", "F2"), activity.seriesAdapter.getData());
        activity.seriesAdapter.getOnItemClickListener().onItemClick(activity.seriesAdapter, null, 1);
        assertEquals("http://127.0.0.1:1/b2", playingUrl(activity));

        // The collect button toggles: the first click stores a favourite and the second removes
        // it.
        activity.findViewById(R.id.tvCollect).performClick();
        assertNotNull(AndroidCompatUtils.findVodCollect("j1", "v2", "Movie v2"));
        activity.findViewById(R.id.tvCollect).performClick();
        assertNull(AndroidCompatUtils.findVodCollect("j1", "v2", "Movie v2"));
    }

    @Test
    public void seriesAreParsedPerFlag() {
        Movie.Video video = new Movie.Video();
        video.playFrom = "m3u8$$$empty$$$m3u8$$$web";
        // Four flags with four lists split on $$$. The first list's trailing # adds no entry, and
        // its unnamed second entry takes its 1-based position "2". The second list is blank, and
        // the third repeats the m3u8 flag.
        video.playUrl = "One$http://h/1.m3u8#http://h/2.m3u8#$$$ $$$Dup$http://h/x$$$Web$http://h/w";
        VodInfo info = new VodInfo();
        info.setVideo(video);
        // an empty list drops its flag, a repeated flag keeps the first list
        assertEquals(Arrays.asList("m3u8", "web"), Arrays.asList(info.seriesMap.keySet().toArray()));
        assertEquals("One", info.seriesMap.get("m3u8").get(0).name);
        assertEquals("2", info.seriesMap.get("m3u8").get(1).name);
        assertEquals("http://h/2.m3u8", info.seriesMap.get("m3u8").get(1).url);
        assertEquals(2, info.seriesMap.get("m3u8").size());

        // In the XML form each flag sits on a dd element, and a bare "u3" entry is taken as its
        // URL.
        AbsXml xml = AbsXml.fromXml("<rss><list><video><id>5</id><name>X</name><dl><dd flag=\"a\">E1$u1#E2$u2</dd>"
                + "<dd flag=\"b\">u3</dd></dl></video></list></rss>", "x0");
        info.setVideo(xml.movie.videoList.get(0));
        assertEquals("X", info.name);
        assertEquals("u2", info.seriesMap.get("a").get(1).url);
        assertEquals("u3", info.seriesMap.get("b").get(0).url);
    }

    @Test
    public void savedEpisodeOpensOnItsPageScrolledToIt() throws Exception {
        VodInfo record = new VodInfo();
        record.id = "v120";
        record.name = "Movie v120";
        record.playFlag = "A";
        // Index 99 is episode 100, the last one on the second page of 50.
        record.playIndex = 99;
        AndroidCompatUtils.saveVodInfo("j1", record);
        DetailActivity activity = open("v120", "j1");
        waitFor(() -> activity.groupAdapter.getData().size() == 3);
        // 120 episodes split into pages of 50, so the last page holds the remaining 20.
        assertEquals(Arrays.asList("1-50", "51-100", "101-120"), activity.groupAdapter.getData());
        // 99 / 50 = 1, so the saved episode opens page 1, whose first entry is E51.
        assertEquals(1, activity.pageIndex);
        assertEquals("E51", activity.seriesAdapter.getData().get(0));
        // the last episode of a page is scrolled into view
        waitFor(() -> ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).findLastVisibleItemPosition() == 49);

        activity.groupAdapter.getOnItemClickListener().onItemClick(activity.groupAdapter, null, 2);
        assertEquals(20, activity.seriesAdapter.getData().size());
        // Position 19 on page 2 is episode 101 + 19 = 120.
        activity.seriesAdapter.getOnItemClickListener().onItemClick(activity.seriesAdapter, null, 19);
        assertEquals("http://127.0.0.1:1/v120/120", playingUrl(activity));
    }

    @Test
    public void unknownIdShowsErrorAndPushPlaysAddress() throws Exception {
        DetailActivity missing = open("nope", "j1");
        // The server returns an empty list for "nope", so the description shows the activity's
        // error text and no flags appear.
        waitFor(() -> missing.errorMessage.equals(((TextView) missing.findViewById(R.id.tvDes)).getText().toString()));
        assertTrue(missing.flagAdapter.getData().isEmpty());

        // With the push_agent source the id itself is the address that gets played.
        DetailActivity pushed = open("http://127.0.0.1:1/pushed.mp4", "push_agent");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:1/pushed.mp4", playingUrl(pushed));
    }
}
