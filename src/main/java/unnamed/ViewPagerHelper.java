package unnamed;

/**
 * Refreshes or resets the pages of a pager.
 */
public interface ViewPagerHelper {
    /**
     * Called to refresh the pager's pages; resetPager resets them instead.
     */
    void refreshPager();

    void resetPager();
}
