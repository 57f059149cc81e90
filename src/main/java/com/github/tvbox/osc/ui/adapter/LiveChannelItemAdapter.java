/*
 * Binds each channel to its number and name, and marks as selected the row at
 * selectedChannelIndex; -1, the start value, marks none.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelItem;

import java.util.ArrayList;

/**
 * Channels of one group; selectedChannelIndex is the channel that plays.
 */
public class LiveChannelItemAdapter extends BaseQuickAdapter<LiveChannelItem, BaseViewHolder> {

    public int selectedChannelIndex = -1;

    public LiveChannelItemAdapter() {
        super(R.layout.item_live_channel, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveChannelItem item) {
        TextView num = holder.itemView.findViewById(R.id.tvChannelNum);
        TextView name = holder.itemView.findViewById(R.id.tvChannelName);
        num.setText(String.valueOf(item.getChannelNum()));
        name.setText(item.getChannelName());
        // The mark is set only when a row binds, so a new selectedChannelIndex shows only after
        // the affected rows are redrawn.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedChannelIndex);
    }
}
