package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveEpgDate;

import java.util.ArrayList;

/**
 * Days of the guide's date column. selectedPosition is the row under focus (-1 none),
 * defaultPosition the day whose guide is shown.
 */
public class LiveEpgDateAdapter extends BaseQuickAdapter<LiveEpgDate, BaseViewHolder> {

    public int selectedPosition = -1;

    public int defaultPosition = -1;

    public LiveEpgDateAdapter() {
        super(R.layout.item_live_channel_group, new ArrayList<>());
    }

    /** Makes position the shown day and redraws the old and new rows. */
    public void select(int position) {
        int old = defaultPosition;
        defaultPosition = position;
        // A position of -1 means no row, so there is nothing to redraw for it.
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveEpgDate item) {
        int position = holder.getLayoutPosition();
        TextView text = holder.itemView.findViewById(R.id.tvChannelGroupName);
        text.setText(item.getDatePresented());
        // The focused row is highlighted. When no row has focus, the shown day is highlighted
        // instead, so the date column always marks a day once one is chosen.
        holder.itemView.setSelected(position == selectedPosition || (selectedPosition == -1 && position == defaultPosition));
    }
}
