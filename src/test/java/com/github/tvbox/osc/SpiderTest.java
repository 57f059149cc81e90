/*
 * Robolectric tests of spider sources loaded from a config. They cover per-key caching in
 * SourceRepository, a JavaScript spider that serves the home, category, detail and search screens,
 * error handling across the JS-to-Java bridge, and a script that fails to load. Wait helpers and
 * screen openers come from HomeActivityTest, DetailTest and SearchTest. tearDown removes the
 * stored api_url and home_api and clears the repository's sources, so each test parses its own
 * config.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderNull;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;

import unnamed.CategoryLoadTask;
import unnamed.JsFunctionBridge;
import unnamed.ResultSink;
import unnamed.ScriptSourceProvider;
import unnamed.SourceRepository;

@RunWith(RobolectricTestRunner.class)
public class SpiderTest {
    /**
     * Two sites share ./a.py but differ in key and ext, so a spider cached per key can be told
     * apart from one cached per script; the js site points at bad.js, which only the broken-spider
     * test writes.
     */
    static final String CONFIG = "{\"sites\":[{\"key\":\"js\",\"name\":\"Js Spider\",\"type\":3,\"api\":\"./bad.js\"},"
            + "{\"key\":\"py1\",\"name\":\"Py\",\"type\":3,\"api\":\"./a.py\",\"ext\":\"e\"},"
            + "{\"key\":\"py2\",\"name\":\"Py2\",\"type\":3,\"api\":\"./a.py\"}]}";

    @After
    public void tearDown() {
        Hawk.delete("api_url");
        Hawk.delete("home_api");
        SourceRepository.get().clearSourceBeanList();
    }

    @Test
    public void spidersAreKeptPerKeyUntilTerminate() {
        SourceRepository repo = SourceRepository.get();
        repo.parseJson("/tmp/c.json", CONFIG);
        // The same key gives back the same instance, and a different key over the same script
        // gives a new one. After onTerminate the cache is emptied, so the next lookup builds a
        // fresh spider.
        Spider first = repo.getCSP(repo.getSource("py1"));
        assertFalse(first instanceof SpiderNull);
        assertSame(first, repo.getCSP(repo.getSource("py1")));
        assertNotSame(first, repo.getCSP(repo.getSource("py2")));
        App.instance.onTerminate();
        assertNotSame(first, repo.getCSP(repo.getSource("py1")));
    }

    @Test
    public void jsSpiderServesHomeCategoryDetailAndSearch() throws Exception {
        File dir = App.instance.getFilesDir();
        // The script and its library are copied from test resources into the files directory, next
        // to the config written below, which refers to ./moon.js.
        for (String name : new String[]{"moon.js", "lib.js"}) {
            try (InputStream in = getClass().getResourceAsStream("/spider/" + name)) {
                Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<String> searched = new ArrayList<>();
        // A stand-alone site records the wd query parameter of each request and always returns one
        // result, Moon hit. The config's ext passes the site's address to the script.
        NanoHTTPD site = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                searched.add(session.getParms().get("wd"));
                return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"list\":[{\"vod_id\":\"s1\",\"vod_name\":\"Moon hit\"}]}");
            }
        };
        site.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        try {
            File config = new File(dir, "moon.json");
            try (FileWriter w = new FileWriter(config)) {
                w.write("{\"sites\":[{\"key\":\"moon\",\"name\":\"Moon\",\"type\":3,\"api\":\"./moon.js\","
                        + "\"ext\":\"http://127.0.0.1:" + site.getListeningPort() + "\"}]}");
            }
            Hawk.put("api_url", config.getAbsolutePath());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeActivityTest.waitFor(() -> activity.isLoadingFinished && activity.sortAdapter.getData().size() == 3);
            assertEquals("Films", activity.sortAdapter.getData().get(1).name);

            ResultSink sink = new ResultSink();
            // The category task runs on the test thread, but its result reaches the sink's
            // liveData asynchronously, so the test polls for it.
            new CategoryLoadTask(sink, new MovieSort.SortData("c2", "Shows"), "moon", 1).run();
            HomeActivityTest.waitFor(() -> sink.liveData.getValue() != null);
            assertEquals("Moon c2 2", sink.liveData.getValue().movie.videoList.get(1).name);

            DetailActivity detail = DetailTest.open("c2-1", "moon");
            DetailTest.waitFor(() -> detail.seriesAdapter.getData().size() == 2);
            assertEquals("Moon c2-1", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());

            FastSearchActivity search = SearchTest.search("moon & sun");
            SearchTest.waitForSites(search, "Moon");
            assertEquals("Moon hit", search.resultAdapter.getData().get(0).name);
            // The search text reaches the site with its space and ampersand intact, so it was
            // encoded correctly on the way out.
            assertEquals("moon & sun", searched.get(0));
        } finally {
            site.stop();
        }
    }

    @Test
    public void jsBridgeFitsArgumentsAndItsJavaErrorIsCaughtByTheScript() throws Exception {
        File js = new File(App.instance.getFilesDir(), "bridge.js");
        try (FileWriter w = new FileWriter(js)) {
            // home logs a number, then calls parse inside a try; it returns caught only if the
            // Java exception turns into a JavaScript exception that the script can catch.
            w.write("function home() { log(42); try { return parse('x'); } catch (e) { return 'caught'; } }\nexport default { home: home };");
        }
        ScriptSourceProvider spider = new ScriptSourceProvider("b", js.getAbsolutePath(), "");
        spider.init(App.instance, "");
        // a bridge whose Java method throws (NumberFormatException)
        spider.context.getGlobalObject().setProperty("parse", new JsFunctionBridge(Integer.class.getMethod("parseInt", String.class), null));
        // If the exception escaped to Java instead, homeContent would throw and the test would
        // fail.
        assertEquals("caught", spider.homeContent(false));
    }

    @Test
    public void brokenJsSpiderGivesEmptyHomeAndErrorPageNotCrash() throws Exception {
        File dir = App.instance.getFilesDir();
        try (FileWriter w = new FileWriter(new File(dir, "bad.js"))) {
            // The script throws as soon as it is loaded, so the js site cannot build a working
            // spider.
            w.write("throw new Error('broken spider');");
        }
        File config = new File(dir, "spider.json");
        try (FileWriter w = new FileWriter(config)) {
            w.write(CONFIG);
        }
        Hawk.put("api_url", config.getAbsolutePath());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen still finishes loading, with only the category my0, and the home source
        // resolves to SpiderNull rather than a crash.
        HomeActivityTest.waitFor(() -> activity.isLoadingFinished && activity.sortAdapter.getData().size() == 1);
        assertEquals("my0", activity.sortAdapter.getData().get(0).id);
        assertTrue(SourceRepository.get().getCSP(SourceRepository.get().getHomeSourceBean()) instanceof SpiderNull);

        ResultSink sink = new ResultSink();
        // The category load for the broken site completes with a result whose isSuccess is false,
        // instead of throwing.
        new CategoryLoadTask(sink, new MovieSort.SortData("1", "A"), "js", 1).run();
        HomeActivityTest.waitFor(() -> sink.liveData.getValue() != null);
        assertFalse(sink.liveData.getValue().isSuccess);
    }
}
