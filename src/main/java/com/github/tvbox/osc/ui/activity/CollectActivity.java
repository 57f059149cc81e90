/*
 * Shows the saved favourites in a five-column grid. Each reload reads every vodCollect row, newest
 * updateTime first, then re-sorts by name when sortMode is 1. A click opens DetailActivity with
 * the row's id, source key, title and picture, or deletes the row while edit mode is on. Clear-all
 * is wired through SwitchClickListener kind 4 to confirmClearAll, which deletes the rows one by
 * one and reloads. All database reads here run on the calling thread.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CursorColumns;
import unnamed.DbSession;
import unnamed.DialogCallback;
import unnamed.ModeDispatcher;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SwitchClickListener;
import unnamed.TypedDialog;
import unnamed.VodCollect;

/**
 * Favourites, newest first (sortMode 0) or by name (sortMode 1); a click opens the detail.
 */
public class CollectActivity extends BaseActivity {
    /**
     * Static, so the chosen order outlives this activity instance. Only the value 1 changes the
     * order; any other value keeps the query's newest-first order.
     */
    public static int sortMode = 0;
    public CollectAdapter adapter;
    /**
     * Flipped by the tvDel button, which also shows or hides tvDelTip.
     */
    public boolean isEditMode = false;

    /** Rows of the favourites grid: poster and name. */
    public static class CollectAdapter extends BaseQuickAdapter<VodCollect, BaseViewHolder> {
        public CollectAdapter() {
            super(R.layout.item_grid, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, VodCollect item) {
            helper.setText(R.id.tvName, item.name);
            // The note line is set to empty explicitly, so a recycled row never keeps text from
            // another item.
            helper.setText(R.id.tvNote, "");
            ImageView thumb = helper.getView(R.id.ivThumb);
            if (!TextUtils.isEmpty(item.pic)) {
                AppUtils.parseSourceUrl(item.pic).placeholder(R.drawable.img_loading_placeholder).into(thumb);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        TvRecyclerView grid = findViewById(R.id.mGridView);
        grid.setLayoutManager(new V7GridLayoutManager(this, 5));
        adapter = new CollectAdapter();
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // getItem returns null for a position outside the data, so a stale click does nothing.
            VodCollect collect = adapter.getItem(position);
            if (collect == null) {
                return;
            }
            // in edit mode a click deletes the favourite
            if (isEditMode) {
                // The row leaves the adapter first, so the grid updates without a full reload; the
                // database row is deleted next.
                adapter.remove(position);
                ModeDispatcher.buildDatabase().getVodCollectDao().deleteVodCollect(collect);
                return;
            }
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("id", collect.vodId);
            intent.putExtra("sourceKey", collect.sourceKey);
            intent.putExtra("title", collect.name);
            intent.putExtra("pic", collect.pic);
            startActivity(intent);
        });
        findViewById(R.id.tvDel).setOnClickListener(v -> {
            isEditMode = !isEditMode;
            findViewById(R.id.tvDelTip).setVisibility(isEditMode ? android.view.View.VISIBLE : android.view.View.GONE);
        });
        // Kind 4 routes to confirmClearAll.
        findViewById(R.id.tvClear).setOnClickListener(new SwitchClickListener(this, 4));
        loadData();
    }

    /** Clear-all (SwitchClickListener kind 4): asks first, then deletes every favourite. */
    public void confirmClearAll() {
        TypedDialog dialog = new TypedDialog(this, "确定清空全部收藏？");
        dialog.setButtons("取消", "确定", new DialogCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onHide() {
                // The deletion runs in onHide; onCancel only dismisses the dialog.
                dialog.dismiss();
                DbSession session = ModeDispatcher.buildDatabase().getVodCollectDao();
                // The list is read fresh from the database rather than taken from the adapter, so
                // rows hidden by nothing on screen are deleted too. loadData then shows the
                // emptied grid.
                for (VodCollect collect : loadCollects()) {
                    session.deleteVodCollect(collect);
                }
                loadData();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    /** Reloads the favourites in the current sort order. */
    public void loadData() {
        List<VodCollect> list = loadCollects();
        if (sortMode == 1) {
            // String.valueOf turns a null name into the text "null", so the comparison cannot
            // throw. Collections.sort is stable, so equal names keep their newest-first order.
            // Example: names "b", null and "a" sort as "a", "b", then the null-named row.
            Collections.sort(list, (a, b) -> String.valueOf(a.name).compareTo(String.valueOf(b.name)));
        }
        adapter.setNewData(list);
    }

    /** Every favourite, newest first. */
    private static List<VodCollect> loadCollects() {
        DbSession session = ModeDispatcher.buildDatabase().getVodCollectDao();
        // The 0 is the number of bound arguments; this query has none.
        SqlQuery query = SqlQuery.acquire(0, "select * from vodCollect ORDER BY updateTime desc");
        SqlDatabase database = (SqlDatabase) session.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        List<VodCollect> list = new ArrayList<>();
        try {
            // indexOrThrow fails when a column is missing, but this happens inside the try, so the
            // cursor and query are still released.
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            int vodIdIndex = CursorColumns.indexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorColumns.indexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorColumns.indexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorColumns.indexOrThrow(cursor, "sourceKey");
            int nameIndex = CursorColumns.indexOrThrow(cursor, "name");
            int picIndex = CursorColumns.indexOrThrow(cursor, "pic");
            while (cursor.moveToNext()) {
                VodCollect item = new VodCollect();
                item.setId(cursor.getInt(idIndex));
                // A NULL text column becomes a Java null rather than an empty string.
                item.vodId = cursor.isNull(vodIdIndex) ? null : cursor.getString(vodIdIndex);
                item.vodTitle = cursor.isNull(vodTitleIndex) ? null : cursor.getString(vodTitleIndex);
                item.updateTime = cursor.getLong(updateTimeIndex);
                item.sourceKey = cursor.isNull(sourceKeyIndex) ? null : cursor.getString(sourceKeyIndex);
                item.name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                item.pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                list.add(item);
            }
        } finally {
            // The cursor and the pooled query are released even when reading a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }
}
