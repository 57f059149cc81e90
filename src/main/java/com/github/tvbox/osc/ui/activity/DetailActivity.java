package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.VodInfo;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import unnamed.DetailPlaybackTask;
import unnamed.DetailTask;
import unnamed.PlayerHolder;
import unnamed.ResultSink;

/**
 * Detail of one video, opened with the extras id, sourceKey, title and pic. With an id the detail
 * is loaded from the source; with only a title the sources are searched for it first.
 */
public class DetailActivity extends BaseActivity {
    public VodInfo playState = new VodInfo();
    public int pageSize = 0;
    public int pageIndex = 0;
    public int lastPosition = 0;
    public TvRecyclerView recyclerView;
    public long remainingMillis = 0L;
    public long startMillis = 0L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Sleep-timer tick: reposts the remaining time every minute. */
    public final Runnable clockTask = new DetailTask(this, 6);
    public PlayerHolder playerHolder;
    public ResultSink resultSink;
    public String errorMessage = "没找到数据";
    public boolean inFullscreen = false;
    public boolean buttonFlag = false;
    public String vodId;
    public String sourceKey;
    public String title;
    public String pic;
    private TextView tvName;
    private TextView tvDes;
    private ImageView ivThumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vodId = extras.getString("id", "");
            sourceKey = extras.getString("sourceKey", "");
            title = extras.getString("title", "");
            pic = extras.getString("pic", "");
        }
        tvName = findViewById(R.id.tvName);
        tvDes = findViewById(R.id.tvDes);
        ivThumb = findViewById(R.id.ivThumb);
        recyclerView = findViewById(R.id.mGridView);
        recyclerView.setLayoutManager(new V7LinearLayoutManager(this, 0, false));
        tvName.setText(title);
        showPic(pic);
        resultSink = new ViewModelProvider(this).get(ResultSink.class);
        resultSink.liveData.observe(this, this::showResult);
        load();
    }

    /** Loads the detail by id, or searches the title when there is no id. */
    public void load() {
        if (TextUtils.isEmpty(vodId)) {
            new DetailPlaybackTask(this, 4).run();
        } else {
            resultSink.executor.execute(new DetailTask(this, 3));
        }
    }

    private void showResult(Result result) {
        if (result == null || !result.isSuccess || result.movie == null || result.movie.videoList.isEmpty()) {
            tvDes.setText(errorMessage);
            return;
        }
        Movie.Video video = result.movie.videoList.get(0);
        if (TextUtils.isEmpty(vodId) && !TextUtils.isEmpty(video.id)) {
            // a search hit: load that video's detail from the source that has it
            vodId = video.id;
            sourceKey = result.sourceKey;
            resultSink.executor.execute(new DetailTask(this, 3));
            return;
        }
        playState.id = video.id;
        playState.name = video.name;
        playState.pic = video.pic;
        playState.sourceKey = result.sourceKey;
        tvName.setText(video.name);
        tvDes.setText(video.des == null ? "" : video.des);
        showPic(video.pic);
    }

    private void showPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url.trim()).placeholder(R.drawable.img_loading_placeholder).into(ivThumb);
        }
    }

    public void enterFullscreen() {
        inFullscreen = true;
        View preview = findViewById(R.id.previewPlayer);
        if (preview != null) {
            preview.requestFocus();
        }
    }

    /** An episode row was chosen: it becomes the play position. */
    public static void onItemClick(DetailActivity activity, View view, int position) {
        activity.lastPosition = activity.playState.playIndex;
        activity.playState.playIndex = position;
        if (view != null) {
            view.setSelected(true);
        }
    }

    /** Stops what the screen keeps running: the sleep timer and the preview player. */
    public static void releasePlayer(DetailActivity activity) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.playerHolder = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new DetailTask(this, 5).run();
    }
}
