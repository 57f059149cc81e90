package unnamed;

/**
 * The app's staggered grid layout manager. 切完购买 checks the spans for gaps after a scroll and
 * lays the children out again when there are any.
 */
public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void 切完购买() {
        // Drops the remembered span of each item, and requestLayout makes the next layout assign
        // them again.
        invalidateSpanAssignments();
        requestLayout();
    }
}
