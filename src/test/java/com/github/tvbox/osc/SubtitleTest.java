/*
 * Robolectric tests of PlayActivity's subtitles: a local SRT chosen through the subtitle dialog, a
 * remote search against a local HttpServer that mimics a search site (result pages, a file list, a
 * zipped download and a plain download), an empty search, and the cue parser with its delay shift.
 * setUp starts the server, opens the activity through PlaybackTest and waits for the startup
 * threads to finish. It then swaps in an OkHttp client that sends each request to the server, and
 * tearDown puts the old client back and deletes the Hawk and cache keys the tests write. The
 * server handler and the tests share searchPage, the filesListed latch and secondPageAsked, which
 * together decide when page 2 of the results arrives.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;
import unnamed.CacheHelper;
import unnamed.HttpManagerHolder;
import unnamed.OkGoHolder;
import unnamed.SubtitleCue;
import unnamed.SubtitleDialog;
import unnamed.SubtitleSearchDialog;
import unnamed.SubtitleView;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    /**
     * Two cues: Hello from 1000 to 3000 ms and World from 4000 to 6000 ms; the tests seek into
     * these windows and into the 3000–4000 gap.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:03,000\nHello\n\n2\n00:00:04,000 --> 00:00:06,000\nWorld\n";
    HttpServer server;
    OkHttpClient appClient;
    PlayActivity activity;
    /**
     * HTML sent for result pages 1 and 2; left empty, the search gets no hits.
     */
    String searchPage = "";
    /**
     * Counted down only after the hit-A file-list response is sent; the page-2 handler waits on it
     * for up to 20 s, so page 2 lands while hit A's files are on screen.
     */
    final CountDownLatch filesListed = new CountDownLatch(1);
    /**
     * Volatile because the server's pool thread sets it and the test thread reads it in waitFor.
     */
    volatile boolean secondPageAsked;

    @Before
    public void setUp() throws Exception {
        Hawk.put("play_type", 0);
        // Gives the episode URL a 600000 ms duration so the shadow player can prepare it and seek
        // to the positions the tests use.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(PlaybackTest.EP1), new HashMap<>()),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Port 0 lets the system pick a free port, which is read back below for the client
        // rewrite.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.equals("/sub/")) {
                // page 2 holds the same hits, sent only once the first hit's files are out; later pages are empty
                String query = exchange.getRequestURI().getQuery();
                // The |= keeps the flag true once any page-2 request has come in.
                secondPageAsked |= query.endsWith("page=2");
                if (query.endsWith("page=2")) {
                    try {
                        filesListed.await(20, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                // Pages after 2 get an empty body, so the app's paging finds nothing more and
                // stops there.
                body = (query.endsWith("page=1") || query.endsWith("page=2") ? searchPage : "").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/xml/sub/1/2.xml")) {
                // Hit A's page: one file whose onclick arguments match the /download/602/-/1/a.srt
                // path served below, with "Show" in a div before the name to test how block text
                // is joined.
                body = "<div id=\"detail-filelist\"><div class=\"waves-effect\" onclick=\"onthefly('602','1','a.srt')\"><span id=\"filelist-name\"><div>Show</div>a.srt</span></div></div>".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/xml/sub/1/3.xml")) {
                // Hit B's page: a direct link, whose /dl/... path falls to the last branch and
                // gets the Plain variant.
                body = "<div class=\"download\"><a id=\"btn_download\" href=\"/dl/Show%20b.srt\">get</a></div>".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/download/602/-/1/a.srt")) {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    // readme.txt comes first in the zip, so seeing Hello proves the app picked the
                    // .srt entry rather than the first one.
                    out.putNextEntry(new ZipEntry("readme.txt"));
                    out.write("x".getBytes());
                    out.putNextEntry(new ZipEntry("a.srt"));
                    out.write(SRT.getBytes(StandardCharsets.UTF_8));
                }
                body = zip.toByteArray();
            } else {
                // Every other path gets the SRT with its first cue reading Plain, so a plain
                // download can be told apart from the zipped one.
                body = SRT.replace("Hello", "Plain").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Released after close, so hit A's files are fully sent before page 2 is let through.
            if (path.equals("/xml/sub/1/2.xml")) {
                filesListed.countDown();
            }
        });
        // The default executor runs handlers on one thread, where the page-2 handler blocked on
        // the latch would stall the file-list request that releases it.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        int port = server.getAddress().getPort();
        activity = PlaybackTest.open(PlaybackTest.show(0)).get();
        // the start's OkGoTask hands a client to the request manager on a startup thread: let it finish first
        for (int i = 0; i < 800 && Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals("unnamed.StartupInitializer"))); i++) {
            Thread.sleep(25);
        }
        // test-only client setting: every host the app asks for is this machine's server
        // the app's start (OkGoTask) hands OkGoHolder's client to the request manager, so that one is set first
        appClient = OkGoHolder.helper.client;
        // Rewrites scheme, host and port of each request to the local server and keeps the path
        // and query, which the handler dispatches on.
        OkGoHolder.helper.client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())).build();
        // The request manager was already given the earlier client, so its field is replaced as
        // well.
        HttpManagerHolder.instance.okHttpClient = OkGoHolder.helper.client;
    }

    @After
    public void tearDown() {
        activity.finish();
        server.stop(0);
        OkGoHolder.helper.client = HttpManagerHolder.instance.okHttpClient = appClient;
        Hawk.delete("play_type");
        Hawk.delete("subtitle_time_delay");
        Hawk.delete("subtitle_text_size");
        // Clears the saved subtitle path and progress for the show so one test's choice is not
        // reloaded in the next.
        CacheHelper.delete("subtitle#Show#");
        CacheHelper.delete("progress#Show#");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 800 rounds of 25 ms; each round idles the main looper so posted UI work runs, and
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    SubtitleDialog openDialog() {
        activity.findViewById(R.id.play_subtitle).performClick();
        // Relies on the click opening the SubtitleDialog at once, as the newest dialog.
        return (SubtitleDialog) ShadowDialog.getLatestDialog();
    }

    void playTo(long ms) {
        activity.videoView.seekTo(ms);
        // Advances the main looper by 200 ms so the subtitle view catches up with the new
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void localFileShowsTimedLinesWithDelayAndSize() throws Exception {
        File file = File.createTempFile("sub", ".srt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(SRT.getBytes(StandardCharsets.UTF_8));
        }
        SubtitleView view = activity.binding.subtitleView;
        // Calls the dialog's listener directly, as if the user had picked this file.
        openDialog().subtitleListener.onChoosePath(file.getPath(), file);
        waitFor(view::hasCues);
        playTo(2000);
        assertEquals("Hello", view.getText().toString());
        playTo(4500);
        assertEquals("World", view.getText().toString());
        assertEquals(file.getPath(), CacheHelper.get(activity.cacheKey("subtitle#", PlaybackTest.EP1)));

        SubtitleDialog dialog = openDialog();
        // One click adds 500 ms. This moves the Hello cue later, to 1500–3500, so at 3300 ms,
        // inside the unshifted gap, Hello shows again.
        dialog.timePlus.performClick();
        assertEquals(500, (int) Hawk.get("subtitle_time_delay", 0));
        playTo(3300);
        assertEquals("Hello", view.getText().toString());
        float before = view.getTextSize();
        dialog.sizePlus.performClick();
        assertTrue(view.getTextSize() > before);
        // The stored size is in sp; the view's pixel size must equal it converted with the display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Hawk.get("subtitle_text_size", 0),
                view.getResources().getDisplayMetrics()), view.getTextSize(), 0.1f);
    }

    @Test
    public void searchListsHitsAndLoadsTheZippedOrPlainChoice() throws Exception {
        // Two hits; the <b> inside the first must be joined to give "Show A".
        searchPage = "<a href=\"/xml/sub/1/2.xml\">Show <b>A</b></a> <a href=\"/xml/sub/1/3.xml\">Show B</a>";
        openDialog().remoteSelect.performClick();
        SubtitleSearchDialog search = (SubtitleSearchDialog) ShadowDialog.getLatestDialog();
        assertEquals("Show", search.input.getText().toString());
        search.submitButton.performClick();
        // Waits for both hits and for the page-2 request, which the server holds back until hit
        // A's files are listed.
        waitFor(() -> search.adapter.getData().size() == 2 && secondPageAsked);
        assertEquals("Show A", ((Subtitle) search.adapter.getItem(0)).getName());

        // the second page answers while the first hit's files load: it is kept for back, not shown
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 0);
        waitFor(() -> search.lastResults.size() == 4);
        waitFor(() -> search.adapter.getData().size() == 1);
        Subtitle file = (Subtitle) search.adapter.getItem(0);
        // the word after a block element is not joined to the block's text
        assertEquals("Show a.srt", file.getName());
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 0);
        // Choosing a file closes the search dialog and loads the zipped SRT into the player.
        assertFalse(search.isShowing());
        SubtitleView view = activity.binding.subtitleView;
        waitFor(view::hasCues);
        playTo(2000);
        assertEquals("Hello", view.getText().toString());

        // the single-file page: a plain download
        search.onBackPressed();
        // Back shows the 4 kept results again: A and B from page 1, then A and B from page 2.
        assertEquals(4, search.adapter.getData().size());
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 1);
        waitFor(() -> search.adapter.getData().size() == 1);
        assertEquals("Show b.srt", ((Subtitle) search.adapter.getItem(0)).getName());
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 0);
        // Plain shows that the file came from the plain-download branch, not the zip.
        waitFor(() -> "Plain".equals(view.getText().toString()));
    }

    @Test
    public void emptySearchSaysNothingFound() throws Exception {
        openDialog().remoteSelect.performClick();
        SubtitleSearchDialog search = (SubtitleSearchDialog) ShadowDialog.getLatestDialog();
        search.submitButton.performClick();
        // With searchPage empty, page 1 has no hits and the app shows its no-match toast.
        waitFor(() -> "未查询到匹配字幕".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(search.adapter.getData().isEmpty());

        // a hit whose page holds neither a file list nor a download button finds nothing too
        filesListed.countDown(); // page 2 is not held back here
        // 4.xml falls to the server's last branch, which serves SRT text with neither a file list
        // nor a download button.
        searchPage = "<a href=\"/xml/sub/1/4.xml\">Show C</a>";
        search.submitButton.performClick();
        waitFor(() -> !search.adapter.getData().isEmpty());
        // Clears the earlier toast so the wait below only passes on a new one.
        ShadowToast.reset();
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 0);
        waitFor(() -> "未查询到匹配字幕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.loadingBar.getVisibility());
    }

    @Test
    public void cuesParseAsSrtVttAndAssAndShiftByTheDelay() {
        // One Dialogue line whose Text field holds a comma, a {\b1} override and a \N break.
        String ass = "[V4+ Styles]\nFormat: Name, Fontname\n\n[Events]\nFormat: Layer, Start, End, Style, Text\n"
                + "Dialogue: 0,0:00:01.50,0:00:02.00,Default,{\\b1}One, two\\NThree\n";
        List<SubtitleCue> cues = SubtitleView.parse(ass);
        assertEquals(1, cues.size());
        // 0:00:01.50 is 1.50 s, so 1500 ms.
        assertEquals(1500, cues.get(0).start.offset);
        // The override is dropped, \N becomes a newline, and the comma stays because Text is the
        // last field.
        assertEquals("One, two\nThree", cues.get(0).text);
        // A minutes-only timestamp with a cue setting after it: 00:02.500 gives 2500 ms, and the
        // <i> tag is stripped.
        List<SubtitleCue> vtt = SubtitleView.parse("WEBVTT\n\n00:01.000 --> 00:02.500 line:0\n<i>Hi</i>\n");
        assertEquals(2500, vtt.get(0).end.offset);
        assertEquals("Hi", vtt.get(0).text);

        SubtitleView view = activity.binding.subtitleView;
        // Sets the queue directly, bypassing any file loading.
        view.controller.queue = SubtitleView.parse(SRT);
        // The first cue, 1000–3000 ms, would become -500 to 1500 ms.
        view.setSubtitleDelay(-1500);
        SubtitleCue first = (SubtitleCue) view.controller.queue.get(0);
        // a cue shifted before the start is held at 0
        assertEquals(0, first.start.offset);
        assertEquals(1500, first.end.offset);
    }
}
