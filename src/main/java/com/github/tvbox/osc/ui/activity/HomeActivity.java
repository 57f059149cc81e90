package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.adapter.SortAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContentWrapper;
import unnamed.DialogHelper;
import unnamed.IntPayload;
import unnamed.GetRequest;
import unnamed.HomeHolder;
import unnamed.HomeMenuClickListener;
import unnamed.HomeSortLongClickListener;
import unnamed.MultiHolder;
import unnamed.OptionAdapter;
import unnamed.PlayerActionHandler;
import unnamed.OptionChoiceCallback;
import unnamed.SectionPagerAdapter;
import unnamed.SourceRepository;
import unnamed.ToastUtils;

/**
 * Home screen: the current source's name and the menu at the top, the source's categories below
 * it, and one page per category. The config and then the home source's content are loaded when
 * the screen opens and again whenever setLoadingState(activity, true) asks for it (after the
 * source changed).
 */
public class HomeActivity extends AppCompatActivity {

    /** Resources of the last created home screen. */
    public static Resources appResources;

    public Context mContext;

    /** False while the config and the home content load. */
    public boolean isLoadingFinished = false;

    public final SortAdapter sortAdapter = new SortAdapter();

    public ArrayList fragmentList = new ArrayList<>();

    public SectionPagerAdapter pagerAdapter;

    public ViewPager viewPager;

    public int currentSelected = 0;

    /** Whether the category bar is in its selected state (see updateSortState). */
    public boolean sortSelected = true;

    private View contentLayout;

    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten by every new home screen, so it holds the resources of the latest one.
        appResources = getResources();
        mContext = this;
        setContentView(R.layout.activity_home);
        contentLayout = findViewById(R.id.contentLayout);
        nameView = findViewById(R.id.tvName);
        viewPager = findViewById(R.id.mViewPager);
        RecyclerView sortList = findViewById(R.id.mGridView);
        sortList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sortList.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click records the position and jumps to that page without animation.
            currentSelected = position;
            viewPager.setCurrentItem(position, false);
        });
        sortAdapter.setOnItemLongClickListener(new HomeSortLongClickListener(this));

        findViewById(R.id.tvMenu).setOnClickListener(new HomeMenuClickListener(this, 0));
        findViewById(R.id.tvDate).setOnClickListener(new HomeMenuClickListener(this, 1));
        findViewById(R.id.clearCache).setOnClickListener(new HomeMenuClickListener(this, 2));
        nameView.setOnClickListener(v -> showSites());
        // the config history (home menu 3) stays on the title, on a long press
        nameView.setOnLongClickListener(v -> {
            new HomeMenuClickListener(this, 3).onClick(v);
            return true;
        });
        findViewById(R.id.tvWifi).setOnClickListener(new HomeMenuClickListener(this, 4));
        findViewById(R.id.tvFind).setOnClickListener(new HomeMenuClickListener(this, 5));

        ((TextView) findViewById(R.id.tvDate)).setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date()));
        setLoadingState(this, true);
        // Registered after the load starts. An event 21 posted before this line is not received.
        EventBus.getDefault().register(this);
    }

    /** Event 21: the config source changed, so the home screen loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(IntPayload event) {
        if (event.actionId == 21) {
            setLoadingState(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With loading set, marks the screen as loading and loads the config off the main thread,
     * then shows the home source.
     */
    public static void setLoadingState(HomeActivity activity, boolean loading) {
        // False while loading, true once loading was turned off.
        activity.isLoadingFinished = !loading;
        if (!loading) {
            return;
        }
        new Thread(() -> SourceRepository.get().loadConfig(true, new SourceRepository.LoadConfigCallback() {
            @Override
            public void success() {
                // initHome touches views, so it is posted to the main thread. loadHomeContent
                // blocks on the network, so it stays on this worker thread.
                activity.runOnUiThread(activity::initHome);
                activity.loadHomeContent();
            }

            @Override
            public void error(String msg) {
                // On failure no content is loaded. The flag is set and the message toasted on the
                // main thread.
                activity.runOnUiThread(() -> {
                    activity.isLoadingFinished = true;
                    ToastUtils.showToast(msg);
                });
            }
        })).start();
    }

    /**
     * Loads the home source's categories and recommended videos on the calling thread and hands
     * the result to the screen (ContentWrapper fills the category bar and the pages).
     */
    void loadHomeContent() {
        SourceBean home = SourceRepository.get().getHomeSourceBean();
        String key = home.getKey();
        // Starts as an error result, so the screen still gets a callback when the type is
        // unsupported, the response fails or anything throws.
        Result result = Result.err(key);
        try {
            AbsXml xml = null;
            int type = home.getType();
            if (type == 3) {
                xml = AbsXml.fromJson(SourceRepository.get().getCSP(home).homeContent(true), key);
            } else if (type == 0 || type == 1 || type == 4) {
                // try-with-resources closes the response, even when reading it throws.
                try (Response response = new GetRequest(home.getApi()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        String content = response.body().string();
                        xml = type == 0 ? AbsXml.fromXml(content, key) : AbsXml.fromJson(content, key);
                    }
                }
            }
            if (xml != null) {
                // Without a movie block the video list is passed as null.
                result = Result.home(key, xml.classes, xml.movie != null ? xml.movie.videoList : null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A final copy for the lambda, since result is reassigned above.
        Result loaded = result;
        runOnUiThread(() -> new ContentWrapper(this, 0).onMovieLoaded(loaded));
    }

    /**
     * The config's sites in a list; the picked one becomes the home site, its name shows in the
     * title and the home loads again.
     */
    void showSites() {
        List<SourceBean> sites = SourceRepository.get().getSourceBeanList();
        DialogHelper dialog = new DialogHelper(this);
        dialog.setContentView(R.layout.dialog_select);
        OptionChoiceCallback title = new PlayerActionHandler(new HomeHolder(nameView), 0);
        // Each pick goes first to the title holder, then to the reload holder. describe only asks
        // the title holder.
        OptionChoiceCallback reload = new MultiHolder(this, 10, dialog, false);
        OptionAdapter adapter = new OptionAdapter(new OptionChoiceCallback() {
            @Override
            public void onResult(int code, Object value) {
                title.onResult(code, value);
                reload.onResult(code, value);
            }

            @Override
            public String describe(Object value) {
                return title.describe(value);
            }
        }, false);
        // indexOf gives -1 when the home site isn't in the list.
        adapter.setData(sites.indexOf(SourceRepository.get().getHomeSourceBean()), sites);
        RecyclerView list = dialog.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        dialog.show();
    }

    /** Shows the home source's name. */
    public void initHome() {
        String name = SourceRepository.get().getHomeSourceBean().getName();
        // A null name shows as empty.
        nameView.setText(name == null ? "" : name);
    }

    /** Sets the category bar's selected state and redraws it. */
    public static void updateSortState(HomeActivity activity, Boolean selected) {
        activity.sortSelected = selected;
        // Redraws the whole bar so every item picks up the new state.
        activity.sortAdapter.notifyDataSetChanged();
    }

    /** Closes the panel over the content and gives the category bar the focus back. */
    public void dismissPanel() {
        updateVisibility(true);
        View sortList = findViewById(R.id.mGridView);
        if (sortList != null) {
            sortList.requestFocus();
        }
    }

    /** Shows or hides the screen's content. */
    public void updateVisibility(boolean visible) {
        // INVISIBLE keeps the content's space in the layout, unlike GONE.
        contentLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
