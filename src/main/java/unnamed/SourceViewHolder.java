/*
 * Holds one source row; the constructor leaves checkBox unset, so it must be assigned elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of SourceAdapter: one check box.
 */
public final class SourceViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public SourceViewHolder(View itemView) {
        super(itemView);
    }
}
