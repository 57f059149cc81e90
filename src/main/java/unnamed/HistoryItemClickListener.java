/*
 * Handles a tap on an entry in the history list of HistoryActivity. In edit mode the entry is
 * removed from the adapter, its cached subtitle and progress values and its stored record are
 * deleted, and an IntPayload event is posted. Otherwise the entry's id, source key, title and
 * picture go in a Bundle that opens DetailActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

import org.greenrobot.eventbus.EventBus;

public final class HistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClickUtils.debounce(view);
        // A position of -1 is dropped here, because indexing the adapter data with it would throw.
        if (position == -1) {
            return;
        }
        HistoryActivity historyActivity = this.activity;
        VodInfo vodInfo = (VodInfo) historyActivity.adapter.getData().get(position);
        if (vodInfo == null) {
            return;
        }
        // The flag is read on every click, so the activity can switch between deleting and opening
        // without replacing this listener.
        if (historyActivity.isEditMode) {
            historyActivity.adapter.remove(position);
            // These keys are built from the title, not the id, so entries with the same name share
            // them.
            CacheHelper.delete(CacheKeys.key("subtitle#" + vodInfo.name) + "#");
            CacheHelper.delete(CacheKeys.key("progress#" + vodInfo.name) + "#");
            // The record is found by source key and id, and it is deleted only if it exists.
            VodRecord record = ModeDispatcher.buildDatabase().getVodRecordDao().getVodRecord(vodInfo.sourceKey, vodInfo.id);
            if (record != null) {
                ModeDispatcher.buildDatabase().getVodRecordDao().deleteRecord(record);
            }
            EventBus.getDefault().post(new IntPayload(1));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", vodInfo.id);
        bundle.putString("sourceKey", vodInfo.sourceKey);
        bundle.putString("title", vodInfo.name);
        bundle.putString("pic", vodInfo.pic);
        historyActivity.jumpActivity(DetailActivity.class, bundle);
    }
}
