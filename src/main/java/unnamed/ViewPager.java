package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewPager. setScrollState records the scroll state and tells the page listeners;
 * 付全付免免 lays the pages out again around the current item.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    private int scrollState;
    private OnPageChangeListener stateListener;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateListener(OnPageChangeListener listener) {
        this.stateListener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int state) {
        // Repeated states are dropped, so the listener hears only changes.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (stateListener != null) {
            stateListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Re-sets the current item without smooth scrolling; skipped with no adapter, but layout is
     * still requested.
     */
    public void 付全付免免() {
        if (getAdapter() != null) {
            setCurrentItem(getCurrentItem(), false);
        }
        requestLayout();
    }
}
