/*
 * Shows options as centered text rows and tracks one selected index. setData replaces the list and
 * the selection and redraws every row; a click moves the selection, redraws only the old and new
 * rows and then passes the position and option to the callback. The callback also supplies each
 * row's label through describe.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of options, each labelled by the callback's describe; the selected one is highlighted and a
 * click selects the option and reports it to the callback.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
    public final OptionChoiceCallback callback;
    /** When set, clicking the selected option reports it again. */
    public final boolean reportSame;
    public final List data = new ArrayList();
    /**
     * -1 means no selection; setData accepts any index, and one outside the list highlights no
     * row.
     */
    public int selected = -1;

    public OptionAdapter(OptionChoiceCallback callback, boolean reportSame) {
        this.callback = callback;
        this.reportSame = reportSame;
    }

    public void setData(int selected, List options) {
        this.selected = selected;
        data.clear();
        // The options are copied into the adapter's own list, so later changes to the passed list
        // do not reach it.
        data.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp converted to pixels for the current screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setFocusable(true);
        view.setClickable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object option = data.get(position);
        holder.text.setText(callback.describe(option));
        // Set on every bind because holders are reused: yellow marks the selected row and white
        // all others.
        holder.text.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, because items may
                // have moved since; NO_POSITION means the holder no longer maps to an item, so the
                // click is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || (pos == selected && !reportSame)) {
                    return;
                }
                int old = selected;
                selected = pos;
                // Both rows are redrawn so the highlight moves; a repeated click allowed by
                // reportSame refreshes the same row twice.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                // Called after selected is updated, so the callback already sees the new
                // selection.
                callback.onResult(pos, data.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView view) {
            super(view);
            this.text = view;
        }
    }
}
