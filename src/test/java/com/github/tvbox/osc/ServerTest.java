/*
 * Exercises the app's local web server over real HTTP. It covers the m3u8 proxy that rewrites
 * segment addresses, forwards named headers and drops ad sections, the live-list and spider
 * proxies, the api form and the push screen's clipboard handoff. A JDK HttpServer on a free port
 * acts as the origin site: it serves two playlists and a live list and records each Referer it
 * receives. serve waits for the app's LocalWebServer to run and keeps its address in local, and
 * the tests prefix that address to the paths they request.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.github.ralmelia.crawler.PyLoader;
import com.github.ralmelia.crawler.Spider;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiDialog;
import unnamed.AppHolder;
import unnamed.AppUtils;
import unnamed.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private HttpServer origin;
    private String base;
    private String local;
    /**
     * Referer values seen by the index playlist, in request order; a missing header is recorded as
     * "null".
     */
    private final List<String> referers = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + origin.getAddress().getPort();
        // The playlist mixes a relative key URI, a relative segment, a host-absolute segment and a
        // full URL, so each case the proxy resolves or leaves alone is covered.
        origin.createContext("/hls/index.m3u8", ex -> {
            referers.add(String.valueOf(ex.getRequestHeaders().getFirst("Referer")));
            reply(ex, "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\n#EXTINF:10,\nseg1.ts\n"
                    + "#EXTINF:10,\n/abs/seg2.ts\n#EXTINF:10,\nhttp://cdn.test/seg3.ts\n");
        });
        // Main segments m1 to m3 are separated by DISCONTINUITY tags from two 5-second segments on
        // another host, which the ad filter is expected to drop.
        origin.createContext("/hls/ads.m3u8", ex -> reply(ex, "#EXTM3U\n#EXTINF:10,\nm1.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:5,\n"
                + "http://ads.test/a1.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:10,\nm2.ts\n#EXTINF:10,\nm3.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:5,\n"
                + "http://ads.test/a2.ts\n#EXT-X-ENDLIST\n"));
        origin.createContext("/live.txt", ex -> reply(ex, "News,#genre#\nOne,http://x/one.m3u8\n"));
        origin.start();
        // Waits until the app's server is a LocalWebServer that is alive before its address is
        // read.
        waitFor(() -> AppHolder.getInstance().server instanceof LocalWebServer
                && ((LocalWebServer) AppHolder.getInstance().server).isAlive());
        local = AppHolder.getInstance().getServerAddress(true);
    }

    @After
    public void stop() {
        origin.stop(0);
    }

    private static void reply(HttpExchange ex, String body) throws java.io.IOException {
        // Sends the exact byte length so the client reads a fixed-length body, then closes the
        // exchange.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 800 times with 25 ms sleeps, about 20 seconds, idling the main looper each
        // round so posted UI work can meet the condition; the final assert fails the test on
        // timeout.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static Response call(Request.Builder request) throws Exception {
        // A new client per call runs the request synchronously; callers close the Response with
        // try-with-resources.
        return new OkHttpClient().newCall(request.build()).execute();
    }

    @Test
    public void m3u8ProxyRewritesSegmentAddressesAndForwardsNamedHeaders() throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://site.test/");
        String url = base + "/hls/index.m3u8";
        String proxy = AppUtils.getProxyUrl(url, headers, 1);
        // Only header names go into the address ("headerKeys=Referer"), so the value has to come
        // with the request to the proxy, as it does below.
        assertEquals(local + "m3u8/proxy.m3u8?url=" + java.net.URLEncoder.encode(url, "utf-8") + "&adType=1&headerKeys=Referer", proxy);
        try (Response response = call(new Request.Builder().url(proxy).header("Referer", "http://site.test/"))) {
            assertEquals(200, response.code());
            // key.bin and seg1.ts resolve against the playlist's /hls/ directory, /abs/seg2.ts
            // against the origin host, and the full cdn URL is kept as it is.
            assertEquals("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + base + "/hls/key.bin\"\n#EXTINF:10,\n" + base + "/hls/seg1.ts\n"
                    + "#EXTINF:10,\n" + base + "/abs/seg2.ts\n#EXTINF:10,\nhttp://cdn.test/seg3.ts\n", response.body().string());
        }
        // Exactly one origin fetch, carrying the Referer value the proxy received.
        assertEquals("[http://site.test/]", referers.toString());
    }

    @Test
    public void adFilterPlaysM3u8ThroughTheProxyWithoutTheAdSection() throws Exception {
        String url = base + "/hls/ads.m3u8";
        String proxy = AppUtils.getProxyUrl(url, new HashMap<>(), 1);
        // Registers the proxy address with the shadow player so the activity can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(proxy), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // With ad type 1 stored, PlayActivity gives the video view the proxy address in place of
        // the original.
        Hawk.put("play_ad_type", 1);
        VodInfo info = PlaybackTest.show(0);
        info.seriesMap.get("f").get(0).url = url;
        PlayActivity activity = PlaybackTest.open(info).get();
        assertEquals(proxy, ReflectionHelpers.getField(activity.videoView, "mUrl"));
        Hawk.delete("play_ad_type");
        try (Response response = call(new Request.Builder().url(proxy))) {
            // Both 5-second sections on the other host are gone, a single DISCONTINUITY stays
            // between m1 and m2, and the relative segments are made absolute.
            assertEquals("#EXTM3U\n#EXTINF:10,\n" + base + "/hls/m1.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:10,\n" + base + "/hls/m2.ts\n"
                    + "#EXTINF:10,\n" + base + "/hls/m3.ts\n#EXT-X-ENDLIST\n", response.body().string());
        }
        activity.finish();
    }

    @Test
    public void proxyAddressIsOnlyBuiltForHostedM3u8WithAdType() {
        // The address stays unchanged for ad type 0, for a path without a host and for a non-m3u8
        // file; with null headers, headerKeys is left empty.
        assertEquals("http://h/a.m3u8", AppUtils.getProxyUrl("http://h/a.m3u8", null, 0));
        assertEquals("/local/a.m3u8", AppUtils.getProxyUrl("/local/a.m3u8", null, 1));
        assertEquals("http://h/a.mp4", AppUtils.getProxyUrl("http://h/a.mp4", null, 1));
        assertTrue(AppUtils.getProxyUrl("http://h/a.m3u8", null, 2).endsWith("&adType=2&headerKeys="));
    }

    @Test
    public void liveProxyServesPlaylistTextAndUnknownPathsGet404() throws Exception {
        // The live list's address travels in the ext parameter, URL-safe Base64 encoded with no
        // line breaks.
        String ext = Base64.encodeToString((base + "/live.txt").getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        try (Response response = call(new Request.Builder().url(local + "proxy?do=live&type=txt&ext=" + ext))) {
            assertEquals(200, response.code());
            // The txt list comes back unchanged.
            assertEquals("News,#genre#\nOne,http://x/one.m3u8\n", response.body().string());
        }
        try (Response response = call(new Request.Builder().url(local + "no/such/page"))) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void spiderProxyAnswersWithSpidersStatusTypeAndBody() throws Exception {
        PyLoader loader = PyLoader.getInstance();
        // Reaches PyLoader's private spider map and recent field by reflection; setting recent to
        // "t" routes the proxy requests below to this spider.
        java.util.Map<String, Spider> spiders = ReflectionHelpers.getField(loader, "spiders");
        spiders.put("t", new Spider() {
            @Override
            public Object[] proxyLocal(java.util.Map<String, String> params) {
                // The returned array holds status, content type and body; any other do value gets
                // null.
                return "img".equals(params.get("do")) ? new Object[]{206, "image/png", new byte[]{1, 2, 3}} : null;
            }
        });
        ReflectionHelpers.setField(loader, "recent", "t");
        try (Response response = call(new Request.Builder().url(local + "proxy?do=img&id=5"))) {
            assertEquals(206, response.code());
            assertEquals("image/png", response.header("Content-Type"));
            assertEquals(3, response.body().bytes().length);
        }
        // A null answer from the spider becomes a 404.
        try (Response response = call(new Request.Builder().url(local + "proxy?do=other"))) {
            assertEquals(404, response.code());
        } finally {
            // Takes the spider back out of the shared loader even when an assertion fails.
            spiders.remove("t");
            ReflectionHelpers.setField(loader, "recent", null);
        }
    }

    @Test
    public void apiPageSendsNameAndUrlIntoOpenApiDialog() throws Exception {
        ApiDialog dialog = new ApiDialog(Robolectric.buildActivity(PushActivity.class).setup().get(), false);
        dialog.show();
        try (Response response = call(new Request.Builder().url(local + "api.html"))) {
            // The served page's form posts to /action.
            assertTrue(response.body().string().contains("action=\"/action\""));
        }
        // Posting do=api with a name and url fills the open dialog's inputs after the response, so
        // waitFor polls for it.
        FormBody form = new FormBody.Builder().add("do", "api").add("name", "Mine").add("url", "http://cfg.test/a.json").build();
        try (Response response = call(new Request.Builder().url(local + "action").post(form))) {
            assertEquals(200, response.code());
        }
        waitFor(() -> "http://cfg.test/a.json".equals(dialog.apiInput.getText().toString()));
        assertEquals("Mine", dialog.apiNameInput.getText().toString());
        dialog.dismiss();
    }

    @Test
    public void pushPasteOpensDetailThatPlaysClipboardAddress() {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // The address shown ends with the server's port and a slash.
        assertTrue(((TextView) activity.findViewById(R.id.tvAddress)).getText().toString().endsWith(":" + LocalWebServer.port + "/"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The space and newline around the address check that the pasted text is trimmed.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", " http://v.test/movie.mp4 \n"));
        activity.findViewById(R.id.tvPush).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://v.test/movie.mp4", intent.getStringExtra("id"));
        // The trimmed address is the detail id, with the push_agent source key.
        assertEquals("push_agent", intent.getStringExtra("sourceKey"));
        // A default MediaInfo for every source lets the detail player take any address.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://v.test/movie.mp4", ReflectionHelpers.getField(detail.playerHolder.videoView, "mUrl"));
    }
}
