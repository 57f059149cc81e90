/*
 * Drives HomeActivity under Robolectric against a NanoHTTPD server on a free local port. The
 * server acts as a config host, a JSON site API and an XML site API. The tests also call the
 * category loader and the answer parsers directly. setUp logs every request the server answers
 * into requests, so tests can check the exact query the app sent. Each activity test stores a
 * config address in Hawk, builds the activity, then uses waitFor to run the main looper until the
 * network answers reach the adapters. tearDown stops the server and clears the Hawk keys and the
 * SourceRepository sites, so no test sees the previous one's config.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import fi.iki.elonen.NanoHTTPD;
import unnamed.EmptyCallback;
import unnamed.AppUtils;
import unnamed.CategoryLoadTask;
import unnamed.GridFragment;
import unnamed.MultiHolder;
import unnamed.ResultSink;
import unnamed.TypedDialog;
import unnamed.SourceRepository;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Home answer of the JSON site: categories 1 and 2 and one recommended video. It is served for
     * /api without t and reparsed in parsesXmlAndJsonAnswers.
     */
    static final String HOME = "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"Movies\"},{\"type_id\":\"2\",\"type_name\":\"Empty\"}],"
            + "\"list\":[{\"vod_id\":\"9\",\"vod_name\":\"Rec\"}]}";

    /**
     * Synchronized because the server adds entries from its own threads while the test reads them.
     * Entries look like "/api {ac=detail, t=1, pg=2}": the path, then the printed parameter map.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    NanoHTTPD server;
    String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base once the server
        // is up.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                Map<String, String> p = session.getParms();
                String uri = session.getUri();
                requests.add(uri + " " + p);
                String body;
                // config.json lists three sites of types 1, 0 and 3. Their api values are
                // relative, so the app must resolve them against the config address to reach /api
                // and /xml.
                if (uri.equals("/config.json")) {
                    body = "{\"sites\":[{\"key\":\"j1\",\"name\":\"Json One\",\"type\":1,\"api\":\"./api\"},"
                            + "{\"key\":\"x0\",\"name\":\"Xml\",\"type\":0,\"api\":\"./xml\"},"
                            + "{\"key\":\"s3\",\"name\":\"Spider\",\"type\":3,\"api\":\"./s.js\"}]}";
                } else if (uri.equals("/config2.json")) {
                    body = "{\"sites\":[{\"key\":\"x0\",\"name\":\"Xml\",\"type\":0,\"api\":\"./xml\"}]}";
                } else if (uri.equals("/xml")) {
                    // The XML site returns its category Docs (id 5) on every call. The video Whale
                    // is added only for ac=videolist with t=5, so the home load gets categories
                    // and the Docs grid gets one video.
                    String list = "videolist".equals(p.get("ac")) && "5".equals(p.get("t"))
                            ? "<list page=\"1\" pagecount=\"1\"><video><id>11</id><name>Whale</name><note>SD</note></video></list>" : "";
                    return newFixedLengthResponse(Response.Status.OK, "text/xml", "<rss><class><ty id=\"5\">Docs</ty></class>" + list + "</rss>");
                } else if (uri.equals("/api") && p.get("t") == null) {
                    body = HOME;
                } else if (uri.equals("/api") && "1".equals(p.get("t"))) {
                    String pg = p.get("pg");
                    // For pg=2 this yields page 2 of 2 with one video, a2 "Video 2". pg is pasted
                    // in unquoted, so it must be a number for the JSON to parse.
                    body = "{\"page\":" + pg + ",\"pagecount\":2,\"list\":[{\"vod_id\":\"a" + pg + "\",\"vod_name\":\"Video " + pg
                            + "\",\"vod_pic\":\"http://127.0.0.1:1/p.jpg\",\"vod_remarks\":\"HD\"}]}";
                } else if (uri.equals("/api")) {
                    body = "{\"list\":[]}";
                } else {
                    // Paths not listed, such as /missing.json, get 404, which
                    // badConfigUrlShowsErrorNotCrash relies on.
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no");
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", body);
            }
        };
        // The true flag runs the server threads as daemons, so a server left running does not keep
        // the JVM alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + server.getListeningPort();
    }

    @After
    public void tearDown() {
        server.stop();
        Hawk.delete("api_url");
        Hawk.delete("home_api");
        SourceRepository.get().clearSourceBeanList();
    }

    /**
     * Robolectric holds main-thread posts until the looper is idled. So the loop alternates idling
     * with 20 ms sleeps for up to 1000 rounds, about 20 s, while background threads finish. The
     * final idle and assert turn a timeout into a test failure instead of a hang.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeShowsCategoriesAndGridOfJsonSource() throws Exception {
        // The address must be saved before the activity is built, because building it starts the
        // config load.
        Hawk.put("api_url", base + "/config.json");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Three entries are expected: one with id my0, ahead of the two categories from HOME,
        // Movies and Empty.
        waitFor(() -> activity.sortAdapter.getData().size() == 3);
        assertEquals("my0", activity.sortAdapter.getData().get(0).id);
        assertEquals("Movies", activity.sortAdapter.getData().get(1).name);
        assertEquals("Json One", ((android.widget.TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // the home page opens live TV, history, favourites and push
        waitFor(() -> ((unnamed.HomeRecHelper) activity.fragmentList.get(0)).getView() != null);
        // Page 0 of the pager is the home page; its view exists only once the pager has attached
        // the fragment.
        android.view.View home = ((unnamed.HomeRecHelper) activity.fragmentList.get(0)).getView();
        String[] pages = {"LivePlayActivity", "HistoryActivity", "CollectActivity", "PushActivity"};
        int[] buttons = {R.id.tvLive, R.id.tvHistory, R.id.tvCollect, R.id.tvPush};
        // getNextStartedActivity removes the intent it returns, so each pass checks the activity
        // started by its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals("com.github.tvbox.osc.ui.activity." + pages[i],
                    org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        activity.viewPager.setCurrentItem(1, false);
        // Page 1 fills the grid, then the load-more footer asks for pg=2; two items means both
        // pages arrived.
        GridFragment grid = (GridFragment) activity.fragmentList.get(1);
        // page 1, then the grid's footer asks for page 2, the last one (pagecount 2)
        waitFor(() -> grid.adapter != null && grid.adapter.getData().size() == 2);
        assertEquals("Video 1", grid.adapter.getData().get(0).name);
        assertEquals("j1", grid.adapter.getData().get(0).sourceKey);
        assertEquals("Video 2", grid.adapter.getData().get(1).name);
        assertTrue(requests.toString(), requests.contains("/api {ac=detail, t=1, pg=2}"));
        // The page counter sits one past the last loaded page: 1, then 2 after page 1, then 3
        // after page 2. With pagecount 2 reached, loading more is switched off.
        assertEquals(3, grid.page);
        assertFalse(grid.adapter.isLoadMoreEnable());
        // Clicking the first item must open DetailActivity with that video's id, site key and name
        // as extras.
        grid.gridview.getChildAt(0).performClick();
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("id"));
        assertEquals("j1", detail.getStringExtra("sourceKey"));
        assertEquals("Video 1", detail.getStringExtra("title"));

        // Page 2 is category 2, which the server answers with an empty list, so the load ends in
        // the empty placeholder.
        activity.viewPager.setCurrentItem(2, false);
        GridFragment empty = (GridFragment) activity.fragmentList.get(2);
        waitFor(() -> empty.loadService != null && empty.loadService.getCurrentCallback() == EmptyCallback.class);
        assertEquals(0, empty.adapter.getData().size());

        // the title lists the config's sites; the second one picked becomes the home site
        activity.findViewById(R.id.tvName).performClick();
        android.app.Dialog sites = ShadowDialog.getLatestDialog();
        // The dialog's RecyclerView is not laid out in the test. It is measured and given a
        // 400x800 frame so its item views exist before one is clicked.
        androidx.recyclerview.widget.RecyclerView list = sites.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Xml", ((android.widget.TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertFalse(sites.isShowing());
        // Reloading for the XML site leaves my0 and Docs, and the pick is stored under home_api.
        waitFor(() -> activity.isLoadingFinished && activity.sortAdapter.getData().size() == 2);
        assertEquals("Docs", activity.sortAdapter.getData().get(1).name);
        assertEquals("x0", Hawk.get("home_api", ""));
    }

    @Test
    public void apiHistoryDialogSwitchesConfigAndReloadsHome() throws Exception {
        // Two saves build the address history. config.json, saved last, is the one the activity
        // loads, giving three entries.
        AppUtils.saveApiUrl(base + "/config2.json");
        AppUtils.saveApiUrl(base + "/config.json");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.sortAdapter.getData().size() == 3);
        activity.findViewById(R.id.tvName).performLongClick();
        TypedDialog dialog = (TypedDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The holder is built around the open dialog and given a history pick directly, as a click
        // on an entry would. 10 and false are passed as they stand.
        new MultiHolder(activity, 10, dialog, false).onUrlSelected(base + "/config2.json");
        waitFor(() -> activity.sortAdapter.getData().size() == 2 && activity.isLoadingFinished);
        assertFalse(dialog.isShowing());
        assertEquals("Xml", ((android.widget.TextView) activity.findViewById(R.id.tvName)).getText().toString());
        activity.viewPager.setCurrentItem(1, false);
        GridFragment grid = (GridFragment) activity.fragmentList.get(1);
        waitFor(() -> grid.adapter != null && grid.adapter.getData().size() == 1);
        assertEquals("Whale", grid.adapter.getData().get(0).name);
        // api_history is not cleared in tearDown, so this test removes it itself.
        Hawk.delete("api_history");
    }

    @Test
    public void categoryFiltersGoOutAsFForTypeOneAndAsExtForTypeFour() {
        // The first argument is the config address that the relative ./api is resolved against.
        // Both sites share one API but differ in type.
        SourceRepository.get().parseJson(base + "/c.json", "{\"sites\":[{\"key\":\"j1\",\"type\":1,\"api\":\"./api\"},"
                + "{\"key\":\"j4\",\"type\":4,\"api\":\"./api\"}]}");
        MovieSort.SortData sort = new MovieSort.SortData("1", "Movies");
        // run() executes on the test thread and the request is logged before the assertions read
        // it, so requests 0 to 3 match these four calls in order.
        new CategoryLoadTask(new ResultSink(), sort, "j1", 1).run();
        new CategoryLoadTask(new ResultSink(), sort, "j4", 1).run();
        sort.filterSelect.put("year", "2024");
        new CategoryLoadTask(new ResultSink(), sort, "j1", 1).run();
        new CategoryLoadTask(new ResultSink(), sort, "j4", 2).run();
        assertFalse(requests.get(0).contains("f="));
        // Type 4 sends ext even with no filter chosen: the filters' JSON in Base64 with flags 10,
        // which is NO_WRAP (2) plus URL_SAFE (8).
        assertTrue(requests.get(1).contains("ext=" + Base64.encodeToString("{}".getBytes(), 10)));
        // Type 1 sends the chosen filters as plain JSON in f once one is set; the server has
        // already URL-decoded it.
        assertTrue(requests.get(2), requests.get(2).contains("f={\"year\":\"2024\"}"));
        assertTrue(requests.get(3).contains("ext=" + Base64.encodeToString("{\"year\":\"2024\"}".getBytes(), 10)));
        assertTrue(requests.get(3).contains("pg=2"));
    }

    @Test
    public void badConfigUrlShowsErrorNotCrash() throws Exception {
        // A 404 config must end loading with no categories rather than throw.
        Hawk.put("api_url", base + "/missing.json");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.isLoadingFinished);
        assertEquals(0, activity.sortAdapter.getData().size());
        // with no address saved the home says so in words
        Hawk.delete("api_url");
        // Restarting the load with no address saved must finish and show the fixed prompt toast
        // asserted below.
        HomeActivity.setLoadingState(activity, true);
        waitFor(() -> activity.isLoadingFinished);
        assertEquals("请先在设置中填写配置地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parsesXmlAndJsonAnswers() {
        // The second argument is the site key, stamped on every parsed video; page and pagecount
        // come from attributes of list.
        AbsXml xml = AbsXml.fromXml("<rss><class><ty id=\"5\">Docs</ty></class><list page=\"2\" pagecount=\"7\">"
                + "<video><id>11</id><name>Whale</name><pic>http://h/p.jpg</pic><note>SD</note></video></list></rss>", "x0");
        assertEquals("Docs", xml.classes.sortList.get(0).name);
        assertEquals(7, xml.movie.pagecount);
        assertEquals("Whale", xml.movie.videoList.get(0).name);
        assertEquals("x0", xml.movie.videoList.get(0).sourceKey);

        // Filters are keyed by category id. Each option's n and v are both 2024 here, so the
        // values lookup gives 2024 whichever of them is the key.
        AbsXml json = AbsXml.fromJson("{\"class\":[{\"type_id\":\"1\",\"type_name\":\"A\"}],\"filters\":{\"1\":[{\"key\":\"year\",\"name\":\"Year\","
                + "\"value\":[{\"n\":\"All\",\"v\":\"\"},{\"n\":\"2024\",\"v\":\"2024\"}]}]},\"list\":[]}", "j1");
        MovieSort.SortData sort = json.classes.sortList.get(0);
        assertEquals("year", sort.filters.get(0).key);
        assertEquals("2024", sort.filters.get(0).values.get("2024"));
        // Input that is not JSON gives null rather than an exception.
        assertNull(AbsXml.fromJson("not json", "j1"));
        assertNotNull(AbsXml.fromJson(HOME, "j1").movie);
    }
}
