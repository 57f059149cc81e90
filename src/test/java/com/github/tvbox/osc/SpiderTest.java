package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderNull;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import unnamed.CategoryLoadTask;
import unnamed.ResultSink;
import unnamed.SourceRepository;

@RunWith(RobolectricTestRunner.class)
public class SpiderTest {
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
        Spider first = repo.getCSP(repo.getSource("py1"));
        assertFalse(first instanceof SpiderNull);
        assertSame(first, repo.getCSP(repo.getSource("py1")));
        assertNotSame(first, repo.getCSP(repo.getSource("py2")));
        App.instance.onTerminate();
        assertNotSame(first, repo.getCSP(repo.getSource("py1")));
    }

    @Test
    public void brokenJsSpiderGivesEmptyHomeAndErrorPageNotCrash() throws Exception {
        File dir = App.instance.getFilesDir();
        try (FileWriter w = new FileWriter(new File(dir, "bad.js"))) {
            w.write("throw new Error('broken spider');");
        }
        File config = new File(dir, "spider.json");
        try (FileWriter w = new FileWriter(config)) {
            w.write(CONFIG);
        }
        Hawk.put("api_url", config.getAbsolutePath());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.waitFor(() -> activity.isLoadingFinished && activity.sortAdapter.getData().size() == 1);
        assertEquals("my0", activity.sortAdapter.getData().get(0).id);
        assertTrue(SourceRepository.get().getCSP(SourceRepository.get().getHomeSourceBean()) instanceof SpiderNull);

        ResultSink sink = new ResultSink();
        new CategoryLoadTask(sink, new MovieSort.SortData("1", "A"), "js", 1).run();
        HomeActivityTest.waitFor(() -> sink.liveData.getValue() != null);
        assertFalse(sink.liveData.getValue().isSuccess);
    }
}
