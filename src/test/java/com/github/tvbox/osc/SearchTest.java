/*
 * Tests the search flow against a local NanoHTTPD server that answers for four configured sites.
 * It covers entering a keyword, listing hits per site, opening a hit's detail, and choosing the
 * searched sites through SearchSourceDialog. The server logs each request as "<site> <keyword>"
 * into requests, which the tests read to see which sites were queried. setUp loads the site
 * config, and tearDown stops the server and removes the stored settings and sources, so each test
 * starts from the same state.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;
import unnamed.CacheHelper;
import unnamed.SearchSourceDialog;
import unnamed.SourceRepository;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Written from server threads and read from the test thread, hence the copy-on-write list.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    NanoHTTPD server;

    @Before
    public void setUp() throws Exception {
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // The path without its leading slash names the site, e.g. "/b" gives "b".
                String site = session.getUri().substring(1);
                String wd = session.getParms().get("wd");
                requests.add(site + " " + wd);
                String body = "{\"list\":[]}";
                // Only the keyword "moon" gets a hit, and site c never returns one. The vod id is
                // "m" plus the site, e.g. "ma" for site a.
                if ("moon".equals(wd) && !site.equals("c")) {
                    body = "{\"list\":[{\"vod_id\":\"m" + site + "\",\"vod_name\":\"Moon " + site + "\"}]}";
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", body);
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        String base = "http://127.0.0.1:" + server.getListeningPort();
        Hawk.put("api_url", base + "/config.json");
        // The relative api values such as "./a" end up at this server's /a path; j4 is excluded
        // from searching by searchable 0.
        SourceRepository.get().parseJson(base + "/config.json", "{\"sites\":["
                + "{\"key\":\"j1\",\"name\":\"One\",\"type\":1,\"api\":\"./a\"},"
                + "{\"key\":\"j2\",\"name\":\"Two\",\"type\":1,\"api\":\"./b\"},"
                + "{\"key\":\"j3\",\"name\":\"Three\",\"type\":1,\"api\":\"./c\"},"
                + "{\"key\":\"j4\",\"name\":\"Off\",\"type\":1,\"api\":\"./d\",\"searchable\":0}]}");
    }

    @After
    public void tearDown() {
        server.stop();
        Hawk.delete("api_url");
        // Clears the source choice stored by SearchSourceDialog, so the next test searches every
        // searchable site.
        Hawk.delete("checked_sources_for_search");
        SourceRepository.get().clearSourceBeanList();
    }

    /**
     * Starts FastSearchActivity directly with the keyword in its "title" extra, skipping
     * SearchActivity.
     */
    static FastSearchActivity search(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastSearchActivity.class);
        intent.putExtra("title", word);
        return Robolectric.buildActivity(FastSearchActivity.class, intent).setup().get();
    }

    /**
     * Entry 0 of searchAdapter is not a site, so the sites sit at positions 1 to n. This waits for
     * n + 1 entries, then checks their names and order.
     */
    static void waitForSites(FastSearchActivity activity, String... sites) throws InterruptedException {
        DetailTest.waitFor(() -> activity.searchAdapter.getData().size() == sites.length + 1);
        assertEquals(Arrays.asList(sites), activity.searchAdapter.getData().subList(1, sites.length + 1));
    }

    @Test
    public void keywordListsHitsPerSourceAndHitOpensDetail() throws Exception {
        SearchActivity entry = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.etSearch)).setText("moon");
        entry.findViewById(R.id.tvSearch).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(FastSearchActivity.class.getName(), next.getComponent().getClassName());

        FastSearchActivity activity = Robolectric.buildActivity(FastSearchActivity.class, next).setup().get();
        // Three requests mean sites a, b and c were queried and d was skipped; the two results are
        // the hits from a and b.
        DetailTest.waitFor(() -> requests.size() == 3 && activity.resultAdapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        assertFalse(requests.toString(), requests.toString().contains("d "));
        // A site with no hits, here c (named Three), gets no entry in the site list.
        assertFalse(activity.searchAdapter.getData().contains("Three"));
        // a site shows only its own hits
        int one = activity.searchAdapter.getData().indexOf("One");
        // Selecting One filters the results down to that site's hit.
        activity.searchAdapter.getOnItemClickListener().onItemClick(activity.searchAdapter, null, one);
        assertEquals(1, activity.resultAdapter.getData().size());
        assertEquals("Moon a", activity.resultAdapter.getData().get(0).name);

        activity.resultAdapter.getOnItemClickListener().onItemClick(activity.resultAdapter, null, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ma", detail.getStringExtra("id"));
        assertEquals("j1", detail.getStringExtra("sourceKey"));
    }

    @Test
    public void sourceDialogChoiceIsStoredAndUsed() throws Exception {
        SearchActivity entry = Robolectric.buildActivity(SearchActivity.class).setup().get();
        entry.findViewById(R.id.tvSearchCheckbox).performClick();
        ShadowLooper.idleMainLooper();
        // The idle lets the dialog opened by the click show before it is fetched.
        SearchSourceDialog dialog = (SearchSourceDialog) ShadowDialog.getLatestDialog();
        // the unsearchable source is not offered
        assertEquals(3, dialog.adapter.getItemCount());
        // two columns span 660 design units: a quarter of the 1280 design width on the 320 px test screen
        assertEquals(165, dialog.findViewById(R.id.root).getLayoutParams().width);
        // Ticks all three, then unticks the first box, which belongs to j1; dismissing stores the
        // other two.
        dialog.checkAll.performClick();
        ShadowLooper.idleMainLooper();
        ((CheckBox) dialog.mGridView.getChildAt(0).findViewById(R.id.oneSearchSource)).performClick();
        dialog.dismiss();
        assertEquals(2, CacheHelper.getSearchSources().size());
        assertFalse(CacheHelper.getSearchSources().containsKey("j1"));

        // With j1 excluded, only Two is listed, since c is queried but has no hits, and no request
        // reaches site a.
        waitForSites(search("moon"), "Two");
        assertFalse(requests.toString(), requests.toString().contains("a "));

        // ticking every source again drops the stored choice
        SearchSourceDialog all = new SearchSourceDialog(entry, 0);
        all.checkAll.performClick();
        all.dismiss();
        // A null result, not an empty map, means no choice is stored.
        assertNull(CacheHelper.getSearchSources());
    }

    @Test
    public void emptyChoiceSearchesAllAndEmptyKeywordSearchesNothing() throws Exception {
        SearchActivity entry = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchSourceDialog dialog = new SearchSourceDialog(entry, 0);
        dialog.clearAll.performClick();
        dialog.dismiss();
        // An empty stored choice is treated like no choice: the search still reaches a and b and
        // lists both hits.
        assertTrue(CacheHelper.getSearchSources().isEmpty());
        FastSearchActivity activity = search("moon");
        DetailTest.waitFor(() -> activity.resultAdapter.getData().size() == 2);

        requests.clear();
        ((EditText) entry.findViewById(R.id.etSearch)).setText("  ");
        entry.findViewById(R.id.tvSearch).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty keyword passed straight to FastSearchActivity lists only entry 0 and sends no
        // request.
        FastSearchActivity none = search("");
        ShadowLooper.idleMainLooper();
        assertEquals(1, none.searchAdapter.getData().size());
        assertTrue(requests.isEmpty());
    }
}
