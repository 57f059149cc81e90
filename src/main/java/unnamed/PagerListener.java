package unnamed;

/**
 * Page changes of a pager: selected page, scrolling offset and index changes.
 */
public interface PagerListener {
    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    default void onPageChanged(int position) {
    }

    default void onScaleChanged(int position, float offset) {
    }

    default void onIndexChanged(int index) {
    }
}
