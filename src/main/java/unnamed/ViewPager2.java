package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The app's pager view: it holds an androidx ViewPager2 and lets code move it while input is
 * enabled. mUserInputEnabled turns off paging by the user and by accessibility actions.
 */
public class ViewPager2 extends FrameLayout {
    public final androidx.viewpager2.widget.ViewPager2 pager;
    /**
     * Only setUserInputEnabled keeps both flags and the inner pager in step; writing either field
     * directly leaves the inner pager unchanged.
     */
    public boolean mUserInputEnabled = true;
    /** Whether user input may page (kept equal to mUserInputEnabled). */
    public boolean 勿买宝完买勿全付 = true;

    public ViewPager2(Context context) {
        super(context);
        pager = new androidx.viewpager2.widget.ViewPager2(context);
        // The inner pager fills this frame.
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /** Moves to item, as setCurrentItemInternal. */
    public void 完宝购(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
        勿买宝完买勿全付 = enabled;
        // The inner pager's own setting is what blocks user and accessibility paging.
        pager.setUserInputEnabled(enabled);
    }
}
