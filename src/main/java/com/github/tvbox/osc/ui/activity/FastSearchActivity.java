/*
 * Runs one keyword search against each allowed source on a fixed thread pool and gathers the
 * answers as they arrive. Each task fetches and parses one source's results off the main thread.
 * Only a non-empty list is posted back to the main thread, where addResults files it under the
 * site's name, appends it to the flat list of all hits and to the result grid, and adds the site
 * to the left list on its first answer. showSiteResults and openSearchResult replace the grid's
 * data with one site's hits or with all hits, and onDestroy stops the pool.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.adapter.FastListAdapter;
import com.github.tvbox.osc.ui.adapter.SearchResultAdapter;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import unnamed.CacheHelper;
import unnamed.FocusChangeHandler;
import unnamed.GetRequest;
import unnamed.SearchFocusListener;
import unnamed.SearchItemClickListener;
import unnamed.SourceRepository;
import unnamed.ViewActionCallback;

/**
 * Searches the "title" extra in every searchable source chosen for search, "search_threads" at
 * once. The left list names the sites that answered (first entry: show all); focusing or clicking
 * a site shows only its hits.
 */
public class FastSearchActivity extends BaseActivity {
    /**
     * Holds the left list: position 0 is the show-all label, then site names in the order their
     * first hits arrived.
     */
    public FastListAdapter searchAdapter;
    public SearchResultAdapter resultAdapter;
    public final View.OnFocusChangeListener focusChangeListener = new SearchFocusListener(this, 0);
    /**
     * Keyed by site name, so two sources that share a name also share one bucket and one entry in
     * the left list; insertion order follows first arrival.
     */
    private final LinkedHashMap<String, List<Movie.Video>> resultsBySite = new LinkedHashMap<>();
    /**
     * Every hit in arrival order; the show-all view takes a copy of it.
     */
    private final List<Movie.Video> allResults = new ArrayList<>();
    /**
     * Sized once per activity from the "search_threads" setting, default 16. Math.max keeps it at
     * least 1, because newFixedThreadPool rejects a size of 0 or less; a saved 0 gives one thread.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, Hawk.get("search_threads", 16)));
    private TvRecyclerView wordView;
    private TvRecyclerView resultView;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_search);
        wordView = findViewById(R.id.mGridViewWord);
        resultView = findViewById(R.id.mGridView);
        searchAdapter = new FastListAdapter();
        wordView.setLayoutManager(new V7LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wordView.setAdapter(searchAdapter);
        ViewActionCallback.attach(wordView, new FocusChangeHandler(this, 0));
        searchAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        resultAdapter = new SearchResultAdapter();
        resultView.setLayoutManager(new V7GridLayoutManager(this, 5));
        resultView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            Movie.Video video = resultAdapter.getItem(position);
            // A null item leaves nothing to open, so no Intent is built.
            if (video == null) {
                return;
            }
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("id", video.id);
            intent.putExtra("sourceKey", video.sourceKey);
            intent.putExtra("title", video.name);
            intent.putExtra("pic", video.pic);
            startActivity(intent);
        });
        // A missing extra leaves keyword null, which searchAll treats like an empty keyword.
        keyword = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.mSearchTitle);
        if (titleView != null) {
            titleView.setText(keyword);
        }
        searchAll();
    }

    private void searchAll() {
        // Resets the left list to just the show-all entry; showSiteResults matches that same
        // string to show everything.
        searchAdapter.setNewData(new ArrayList<>());
        searchAdapter.addData(getString(R.string.fs_show_all));
        // With no keyword no task is started, so only the show-all entry remains.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // the sources ticked in the source dialog; none saved, or an empty choice, means all
        HashMap<String, String> checked = CacheHelper.getSearchSources();
        for (SourceBean source : SourceRepository.get().getSourceBeanList()) {
            // A source is skipped when it isn't searchable, when CacheHelper excludes it, or when
            // a non-empty selection exists and lacks its key. A null or empty selection lets every
            // searchable, non-excluded source through.
            if (!source.isSearchable() || CacheHelper.isExcluded(source.getKey())
                    || (checked != null && !checked.isEmpty() && !checked.containsKey(source.getKey()))) {
                continue;
            }
            // One task per source. With 16 threads and 40 sources, 16 run at once and the rest
            // wait in the pool's queue.
            executor.execute(() -> {
                List<Movie.Video> hits = searchSource(source, keyword);
                // A source that fails or finds nothing is never posted, so it never appears in the
                // left list.
                if (hits.isEmpty()) {
                    return;
                }
                // Posted to the main thread because addResults changes adapters and unsynchronized
                // collections.
                runOnUiThread(() -> addResults(source.getName(), hits));
            });
        }
    }

    /**
     * Picks the request by source type: type 3 asks the object returned by getCSP, and every other
     * type sends an HTTP GET to the source's api. Each failure ends in an empty list rather than
     * an error, whether it is an exception, a non-success status, a null body or a parsed result
     * without movies.
     */
    private static List<Movie.Video> searchSource(SourceBean source, String wd) {
        try {
            AbsXml xml;
            if (source.getType() == 3) {
                xml = AbsXml.fromJson(SourceRepository.get().getCSP(source).searchContent(wd, false), source.getKey());
            } else {
                GetRequest request = new GetRequest(source.getApi());
                // Type 0 sends only wd; other types also send ac=detail.
                if (source.getType() != 0) {
                    request.params("ac", "detail", new boolean[0]);
                }
                request.params("wd", wd, new boolean[0]);
                Response response = request.execute();
                if (!response.isSuccessful() || response.body() == null) {
                    return new ArrayList<>();
                }
                String content = response.body().string();
                // Type 0 answers are parsed as XML, all others as JSON.
                xml = source.getType() == 0 ? AbsXml.fromXml(content, source.getKey()) : AbsXml.fromJson(content, source.getKey());
            }
            if (xml != null && xml.movie != null) {
                return xml.movie.videoList;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return new ArrayList<>();
    }

    private void addResults(String siteName, List<Movie.Video> hits) {
        // Answers can still arrive after finish has begun; those are dropped.
        if (isFinishing()) {
            return;
        }
        // A site's first answer creates its bucket and its left-list entry; later answers under
        // the same name only extend the bucket.
        if (!resultsBySite.containsKey(siteName)) {
            resultsBySite.put(siteName, new ArrayList<>());
            searchAdapter.addData(siteName);
        }
        resultsBySite.get(siteName).addAll(hits);
        allResults.addAll(hits);
        resultAdapter.addData(hits);
    }

    /** Shows the hits of one site, or all hits for the first entry. */
    public static void showSiteResults(FastSearchActivity activity, String siteName) {
        // The show-all label, or a name with no bucket, shows every hit. Copies are handed over so
        // that later addAll calls on allResults or on a bucket don't act on the grid's list
        // directly.
        if (TextUtils.equals(siteName, activity.getString(R.string.fs_show_all)) || !activity.resultsBySite.containsKey(siteName)) {
            activity.resultAdapter.setNewData(new ArrayList<>(activity.allResults));
        } else {
            activity.resultAdapter.setNewData(new ArrayList<>(activity.resultsBySite.get(siteName)));
        }
    }

    /** A site was clicked: shows its hits and moves the focus onto them. */
    public static void openSearchResult(FastSearchActivity activity, String siteName) {
        showSiteResults(activity, siteName);
        // Posted so the focus request runs after the grid has taken the new data. With no hits the
        // focus stays on the site list.
        activity.resultView.post(() -> {
            if (activity.resultAdapter.getItemCount() > 0) {
                activity.resultView.requestFocus();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued searches and interrupts running ones; any answer already posted
        // is then dropped by the isFinishing check in addResults.
        executor.shutdownNow();
    }
}
