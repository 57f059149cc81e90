/*
 * Binds each live channel group to its name and marks the row whose position equals
 * selectedGroupIndex as selected, so its selected-state styling shows.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelGroup;

import java.util.ArrayList;

/**
 * Names of the live channel groups; selectedGroupIndex is the group whose channels are listed.
 */
public class LiveChannelGroupAdapter extends BaseQuickAdapter<LiveChannelGroup, BaseViewHolder> {

    public int selectedGroupIndex = -1;

    public LiveChannelGroupAdapter() {
        super(R.layout.item_live_channel_group, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveChannelGroup item) {
        TextView text = holder.itemView.findViewById(R.id.tvChannelGroupName);
        text.setText(item.getGroupName());
        // convert runs only on bind, so after selectedGroupIndex changes the old and new rows must
        // be redrawn for the mark to move.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedGroupIndex);
    }
}
