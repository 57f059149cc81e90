// Stand-in for tv-recyclerview's V7LinearLayoutManager (com.owen, not served): a plain
// LinearLayoutManager for TvRecyclerView lists.
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class V7LinearLayoutManager extends LinearLayoutManager {

    /** orientation: 0 horizontal, 1 vertical. */
    public V7LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public V7LinearLayoutManager(Context context) {
        super(context);
    }

    public V7LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
