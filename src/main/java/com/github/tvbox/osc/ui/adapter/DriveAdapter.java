/*
 * Holds its own copy of drive rows, which setNewData replaces wholesale, and binds each row to a
 * name, an info label and an optional edit button. Clicks and focus changes are forwarded to the
 * listener with the row's current adapter position. The edit button gets a DriveItemClickListener
 * that receives this adapter, whose context the two static helpers hand out.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.ArrayList;
import java.util.List;

import unnamed.DriveItemClickListener;
import unnamed.DriveType;

/**
 * Rows of the storage drive screen: saved drives, or the entries of the open folder with the
 * "go up" row first. A network drive row has an edit button.
 */
public class DriveAdapter extends RecyclerView.Adapter<DriveAdapter.Holder> {
    public interface OnItemListener {
        void onItemClick(int position, View view);

        void onItemFocus(int position, View view, boolean hasFocus);
    }

    public final Context context;
    private final List<DriveFolderFile> data = new ArrayList<>();
    /**
     * May stay null; row clicks and focus changes are then ignored.
     */
    public OnItemListener listener;

    public DriveAdapter(Context context) {
        this.context = context;
    }

    /**
     * The screen the Alist edit dialog opens on.
     */
    public static Context alistDialogContext(DriveAdapter adapter) {
        return adapter.context;
    }

    /**
     * The screen the WebDAV edit dialog opens on.
     */
    public static Context webDavDialogContext(DriveAdapter adapter) {
        return adapter.context;
    }

    public List<DriveFolderFile> getData() {
        return data;
    }

    public DriveFolderFile getItem(int position) {
        // Returns null instead of throwing for a position outside the list, such as -1.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<DriveFolderFile> list) {
        // The passed entries are added to the adapter's own list, so later changes to the passed
        // list do not show until the next call; null just empties the screen.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drive, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        DriveFolderFile item = data.get(position);
        // A row whose parentFolder is itself is the "go up" row; it shows ".." and an empty info
        // label.
        boolean upEntry = item.parentFolder == item;
        holder.name.setText(upEntry ? ".." : item.name);
        DriveType type = item.getDriveType();
        // The edit button is hidden first because holders are reused; a row that is not a network
        // drive must not keep a button from an earlier bind.
        holder.edit.setVisibility(View.GONE);
        if (item.getDriveData() != null && type != null) {
            holder.info.setText(type.name());
            if (type != DriveType.LOCAL) {
                holder.edit.setVisibility(View.VISIBLE);
                // WebDAV drives pass 0 to the listener, and every other non-local drive type
                // passes 1.
                holder.edit.setOnClickListener(new DriveItemClickListener(this, item, type == DriveType.WEBDAV ? 0 : 1));
            }
        } else if (item.isFile) {
            // Files show their type, or nothing when it is null; folders show "/".
            holder.info.setText(item.fileType == null ? "" : item.fileType);
        } else {
            holder.info.setText(upEntry ? "" : "/");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind argument, so rows
                // moved since binding report where they are now; NO_POSITION is skipped.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos, v);
                }
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemFocus(pos, v, hasFocus);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final TextView edit;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            info = view.findViewById(R.id.tvDrive);
            edit = view.findViewById(R.id.delDrive);
        }
    }
}
