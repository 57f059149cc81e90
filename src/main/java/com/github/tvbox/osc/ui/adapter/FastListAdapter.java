package com.github.tvbox.osc.ui.adapter;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

/**
 * The words of the fast search screen (site names or split words), one per row. focusTime is the
 * moment the list first lost focus, 0 until then.
 */
public class FastListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public long focusTime = 0;

    public FastListAdapter() {
        super(R.layout.item_search_word_split, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvSearchWord, item);
    }

    /** Adapter position of a row view of this list, or -1 when the view is not one of its rows. */
    public int getPosition(View view) {
        ViewParent parent = view.getParent();
        // Only direct children of a RecyclerView that uses this very adapter count. A row of
        // another list, or a view nested deeper, gives -1.
        if (!(parent instanceof RecyclerView) || ((RecyclerView) parent).getAdapter() != this) {
            return -1;
        }
        // This can still be RecyclerView.NO_POSITION (-1) while the row is being removed.
        return ((RecyclerView) parent).getChildAdapterPosition(view);
    }
}
