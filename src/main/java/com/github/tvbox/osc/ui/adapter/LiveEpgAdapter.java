/*
 * Binds each programme to its start-end time and title. Two indexes change how a row looks: the
 * playing programme is drawn in an accent colour, and the focused row is marked as selected.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;

import java.util.ArrayList;

/**
 * Programmes of the guide. selectedPosition is the row under focus (-1 none), focusedPosition
 * the programme that is playing.
 */
public class LiveEpgAdapter extends BaseQuickAdapter<Epginfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public int focusedPosition = -1;

    public LiveEpgAdapter() {
        super(R.layout.item_epglist, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, Epginfo item) {
        int position = holder.getLayoutPosition();
        TextView time = holder.itemView.findViewById(R.id.tv_epg_time);
        TextView name = holder.itemView.findViewById(R.id.tv_epg_name);
        time.setText(item.originStart + "-" + item.originEnd);
        name.setText(item.title);
        // Text colour is set for every row, white when not playing, since reused views would
        // otherwise keep the accent of an earlier row.
        int color = position == focusedPosition ? Color.parseColor("#FF02F8E1") : Color.WHITE;
        time.setTextColor(color);
        name.setTextColor(color);
        holder.itemView.setSelected(position == selectedPosition);
    }
}
