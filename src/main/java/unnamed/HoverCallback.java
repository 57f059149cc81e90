package unnamed;

/**
 * Hover over a menu item: schedule the item's sub-menu, or cancel what was scheduled for the
 * menu.
 */
public interface HoverCallback {

    /**
     * The sub-menu opens later, not during this call.
     */
    void scheduleDelayed(MenuBuilderImpl menu, Item item);

    void cancelPending(MenuBuilderImpl menu, Item item);
}
