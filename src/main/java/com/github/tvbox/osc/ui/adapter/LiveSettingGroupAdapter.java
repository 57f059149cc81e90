/*
 * Shows the live settings group names one per row and marks the row at selectedGroupIndex as
 * selected.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

/**
 * Names of the live settings groups. selectedGroupIndex is the highlighted group (-1 none).
 */
public class LiveSettingGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedGroupIndex = -1;

    public LiveSettingGroupAdapter() {
        super(R.layout.item_live_setting_group, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView text = holder.itemView.findViewById(R.id.tvSettingGroupName);
        text.setText(item);
        // The position is the layout position at bind time, so a new selectedGroupIndex shows only
        // after the rows are rebound.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedGroupIndex);
    }
}
