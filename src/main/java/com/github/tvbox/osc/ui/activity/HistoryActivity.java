/*
 * Shows the stored watch history in a five-column grid of up to 100 records, reloading it from the
 * store after each change. sortMode is static, so the chosen order is shared by every instance and
 * kept while the process lives; loadRecords reads it on each reload. isEditMode is flipped by a
 * long press on any item or by the delete button, and item clicks go to HistoryItemClickListener.
 * The clear-all dialog empties the store, reloads the grid and posts an event.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppUtils;
import unnamed.AndroidCompatUtils;
import unnamed.SwitchClickListener;
import unnamed.DialogCallback;
import unnamed.HistoryItemClickListener;
import unnamed.IntPayload;
import unnamed.ModeDispatcher;
import unnamed.TypedDialog;

/**
 * Watch history, newest first (sortMode 0) or by name (sortMode 1). In edit mode a click deletes
 * the entry instead of opening it.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Only 1 sorts by name; any other value keeps the order the store returns.
     */
    public static int sortMode = 0;
    public VodAdapter adapter;
    public boolean isEditMode = false;
    private TextView tvDelTip;

    /** Rows of the history grid: poster, name and the note of the last played episode. */
    public static class VodAdapter extends BaseQuickAdapter<VodInfo, BaseViewHolder> {
        public VodAdapter() {
            super(R.layout.item_grid, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, VodInfo item) {
            helper.setText(R.id.tvName, item.name);
            helper.setText(R.id.tvNote, item.playNote == null ? "" : item.playNote);
            ImageView thumb = helper.getView(R.id.ivThumb);
            // The poster is only requested for a non-empty pic, with a loading placeholder shown
            // meanwhile.
            if (!TextUtils.isEmpty(item.pic)) {
                AppUtils.parseSourceUrl(item.pic).placeholder(R.drawable.img_loading_placeholder).into(thumb);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        TvRecyclerView grid = findViewById(R.id.mGridView);
        tvDelTip = findViewById(R.id.tvDelTip);
        grid.setLayoutManager(new V7GridLayoutManager(this, 5));
        adapter = new VodAdapter();
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryItemClickListener(this));
        // Returning true consumes the long press, so the same press does not also reach the click
        // listener.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            toggleEditMode();
            return true;
        });
        findViewById(R.id.tvDel).setOnClickListener(v -> toggleEditMode());
        findViewById(R.id.tvClear).setOnClickListener(new SwitchClickListener(this, 6));
        loadRecords();
    }

    private void toggleEditMode() {
        isEditMode = !isEditMode;
        // The tip is the only visible sign that edit mode is on.
        tvDelTip.setVisibility(isEditMode ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Clear-all (SwitchClickListener kind 6): asks first, then empties the history. */
    public void confirmClearAll() {
        TypedDialog dialog = new TypedDialog(this, "确定清空全部历史记录？");
        dialog.setButtons("取消", "确定", new DialogCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onHide() {
                dialog.dismiss();
                // The DAO trim runs before the reload so the grid shows the emptied store; the
                // event with action id 1 is posted on the default EventBus after that.
                ModeDispatcher.buildDatabase().getVodRecordDao().trim(0);
                loadRecords();
                EventBus.getDefault().post(new IntPayload(1));
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    /** Reloads the history in the current sort order. */
    public void loadRecords() {
        // Copied so the sort works on a list of its own rather than on the one getHomeRecords
        // returned.
        List<VodInfo> list = new ArrayList<>(AndroidCompatUtils.getHomeRecords(100));
        if (sortMode == 1) {
            // String.valueOf turns a null name into "null", so such a record sorts as that word
            // instead of throwing. The compare goes by UTF-16 code units, not by locale, so "Zoo"
            // sorts before "apple".
            Collections.sort(list, (a, b) -> String.valueOf(a.name).compareTo(String.valueOf(b.name)));
        }
        adapter.setNewData(list);
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        // Starts cls with the extras of bundle copied into the Intent.
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
