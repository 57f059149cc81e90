package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * An automatic scroll of a list while the user holds near its edge: view is the list as a view,
 * list the ListView that is moved, scroller the timing. isReady is true while the list can still
 * move.
 */
public class ScrollState {
    public final View view;
    public final ListView list;
    public final Scroller scroller = new Scroller();
    public boolean scrolling;
    public boolean first = true;
    public boolean pendingTouch;
    /**
     * 1 scrolls down the list and -1 up, as canScrollList reads it.
     */
    public int direction = 1;

    public ScrollState(ListView list) {
        this.view = list;
        this.list = list;
    }

    public boolean isReady() {
        // An empty list is never ready, whatever direction says.
        return list.getCount() > 0 && list.canScrollList(direction);
    }
}
