package com.github.tvbox.osc.ui.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FocusChangeHandler;
import unnamed.SearchFocusListener;
import unnamed.ViewActionCallback;

/**
 * On-screen keyboard of the search screen: letters and digits plus clear and delete keys. A
 * focused key is shown selected; a pressed key is reported to the listener with its position.
 */
public class SearchKeyboard extends FrameLayout {
    public interface OnSearchKeyListener {
        void onSearchKey(int pos, String key);
    }

    public final RecyclerView keyboardView;
    public final View.OnFocusChangeListener keyFocusListener = new SearchFocusListener(this, 1);
    private final List<String> keys = new ArrayList<>(Arrays.asList(
            "清空", "删除",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"));
    private OnSearchKeyListener searchKeyListener;

    public SearchKeyboard(Context context) {
        this(context, null);
    }

    public SearchKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyboardView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the two command keys take half a row each
                return position < 2 ? 3 : 1;
            }
        });
        keyboardView.setLayoutManager(layoutManager);
        keyboardView.setAdapter(new KeyAdapter());
        ViewActionCallback.attach(keyboardView, new FocusChangeHandler(this, 1));
        addView(keyboardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchKeyListener(OnSearchKeyListener listener) {
        this.searchKeyListener = listener;
    }

    private final class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return keys.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView key = new TextView(parent.getContext());
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
            key.setPadding(pad, pad, pad, pad);
            key.setFocusable(true);
            key.setClickable(true);
            key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(key) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(keys.get(position));
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && searchKeyListener != null) {
                    searchKeyListener.onSearchKey(pos, keys.get(pos));
                }
            });
        }
    }
}
