/*
 * Keeps its own list of addresses and the index of the marked row, and setData replaces both.
 * Clicks move the mark and report the address through onUrlSelected. Deletes shrink the list,
 * shift the mark and report through onHistoryRemove.
 */
package com.github.tvbox.osc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;

import unnamed.ItemClickListener;

/**
 * The saved addresses of a history dialog. A row click selects the address, its delete button
 * removes it from the list and reports the removal; the selected row is marked.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final ItemClickListener listener;
    private final String title;
    private final ArrayList<String> data = new ArrayList<>();
    /**
     * Index of the row drawn with the "√ " prefix; -1 means no row is marked.
     */
    private int select = 0;

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            delete = itemView.findViewById(R.id.tvDel);
        }
    }

    public HistoryAdapter(ItemClickListener listener, String title) {
        this.listener = listener;
        this.title = title;
    }

    public void setData(int select, ArrayList<String> newData) {
        this.select = select;
        data.clear();
        // newData is added to the adapter's own list, so the caller's list is left untouched; a
        // select outside the list marks no row.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_api_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String value = data.get(position);
        holder.name.setText(position == select ? "√ " + value : value);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is -1 while the row is being removed, so a click on it is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            int old = select;
            select = pos;
            // Both the old and the new row are redrawn so the check mark moves.
            notifyItemChanged(old);
            notifyItemChanged(pos);
            listener.onUrlSelected(data.get(pos));
        });
        holder.delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            String removed = data.remove(pos);
            // Removing the marked row leaves no mark, and removing a row above it moves the mark
            // up with its row: mark 3 and delete 1 gives mark 2.
            if (select == pos) {
                select = -1;
            } else if (select > pos) {
                select--;
            }
            notifyItemRemoved(pos);
            listener.onHistoryRemove(removed);
        });
    }
}
