// Stand-in for tv-recyclerview's TvRecyclerView (com.owen, not served): a RecyclerView for D-pad
// use that reports item focus and clicks to an OnItemListener, reports key presses that would
// leave the list at its edge, keeps a selected position, and spaces its items.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView implements View.OnClickListener {

    public interface OnItemListener {
        /** The item is about to lose focus. */
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        /** The item got focus. */
        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        /** A D-pad key would move focus out of the list; true consumes the key. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener onItemListener;
    private OnInBorderKeyEventListener onInBorderKeyEventListener;
    private int selectedPosition = NO_POSITION;
    private int verticalSpacing;
    private int horizontalSpacing;
    private ItemDecoration spacingDecoration;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to RecyclerView, so this stub reads none of tv-recyclerview's
     * own XML attributes, such as the item spacing that the library's view can take from layout
     * files.
     */
    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
        setItemAnimator(null);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        this.onInBorderKeyEventListener = listener;
    }

    /** Space between items: vertical and horizontal, in pixels. */
    public void 盒付购付付(int vertical, int horizontal) {
        this.verticalSpacing = vertical;
        this.horizontalSpacing = horizontal;
        if (spacingDecoration == null) {
            spacingDecoration = new ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                    outRect.set(horizontalSpacing / 2, verticalSpacing / 2,
                            horizontalSpacing - horizontalSpacing / 2, verticalSpacing - verticalSpacing / 2);
                }
            };
            addItemDecoration(spacingDecoration);
        } else {
            invalidateItemDecorations();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Scrolls to the position and gives its item focus once it is laid out. */
    public void setSelectedPosition(final int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        selectedPosition = position;
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
        });
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(this);
        }
        if (!child.isFocusable()) {
            child.setFocusable(true);
        }
    }

    /** Reports a click on an item view to the OnItemListener. */
    @Override
    public void onClick(View itemView) {
        int position = getChildAdapterPosition(itemView);
        if (onItemListener != null && position != NO_POSITION) {
            onItemListener.onItemClick(this, itemView, position);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        View previous = getFocusedChild();
        if (previous != null && previous != child && onItemListener != null) {
            int previousPosition = getChildAdapterPosition(previous);
            if (previousPosition != NO_POSITION) {
                onItemListener.onItemPreSelected(this, previous, previousPosition);
            }
        }
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            selectedPosition = position;
            if (onItemListener != null) {
                onItemListener.onItemSelected(this, child, position);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && onInBorderKeyEventListener != null) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null) {
                View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
                if (next == null && onInBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    /** The focused item is drawn last so a scaled-up item is not covered by its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View focused = getFocusedChild();
        int focusedIndex = focused == null ? -1 : indexOfChild(focused);
        if (focusedIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return focusedIndex;
        }
        return i < focusedIndex ? i : i + 1;
    }
}
