package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Menus shown one beside the other: the open sub-menus in order, and the handler that delays the
 * opening of a hovered item's sub-menu.
 */
public class CascadingMenu {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList list = new ArrayList();
    public boolean shouldCloseImmediately;

    /**
     * Closes every open sub-menu after index.
     */
    public void closeAfter(int index) {
        // Pops from the end, so the deepest menu closes first. Index -1 closes every menu; an
        // index past the end closes none.
        while (list.size() > index + 1) {
            CascadingMenuInfo runner = (CascadingMenuInfo) list.remove(list.size() - 1);
            runner.target.close(false);
        }
    }
}
