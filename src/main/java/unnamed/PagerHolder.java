package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a pager: the pager view, the host of its current page with the grid hosts shown
 * so far, and whether the pages must be reloaded. onChanged tells the pager that a range of
 * pages changed.
 */
public class PagerHolder {
    public Object pager;
    public Object adapterHost;
    public final List gridHost = new ArrayList();
    /**
     * Set by onChanged; nothing in this class clears it.
     */
    public boolean reloadFlag;
    public Runnable changeListener;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }

    public void onChanged(int positionStart, int itemCount) {
        // Set before notifying, so the adapter and the listener already see the reload request.
        reloadFlag = true;
        // Only a ViewPager2 has its adapter told; one without an adapter is skipped.
        if (pager instanceof ViewPager2) {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((ViewPager2) pager).pager.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }
        // The listener runs for every kind of pager, after the adapter update.
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
