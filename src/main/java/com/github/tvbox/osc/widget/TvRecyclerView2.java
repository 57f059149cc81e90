package com.github.tvbox.osc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * A TvRecyclerView that, when it takes focus, hands it to the row at the selected position.
 */
public class TvRecyclerView2 extends TvRecyclerView {
    public TvRecyclerView2(Context context) {
        super(context);
    }

    public TvRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the history list of dialog_api_history is a vertical list
        setLayoutManager(new LinearLayoutManager(context));
    }

    public TvRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus && getLayoutManager() != null) {
            View row = getLayoutManager().findViewByPosition(Math.max(getSelectedPosition(), 0));
            if (row != null) {
                row.requestFocus();
            }
        }
    }
}
