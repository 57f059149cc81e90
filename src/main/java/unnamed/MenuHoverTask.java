package unnamed;

/**
 * Runs after a hover delay: the menus opened after the hovered one close (unless closing is
 * already under way), then the hovered item's sub-menu is the one left open.
 */
public final class MenuHoverTask implements Runnable {
    public final DispatchHolder holder;
    public final CascadingMenuInfo next;
    public final Item item;
    public final MenuBuilderImpl menu;
    public final int mode;

    public MenuHoverTask(DispatchHolder holder, CascadingMenuInfo next, Item item, MenuBuilderImpl menu, int mode) {
        this.holder = holder;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.mode = mode;
    }

    @Override
    public void run() {
        // holder.target must be a CascadingMenu, or the cast throws.
        CascadingMenu cascadingMenu = (CascadingMenu) holder.target;
        if (next != null) {
            // Set only around this close, so next closes while the flag is set and later closes
            // see false again.
            cascadingMenu.shouldCloseImmediately = true;
            next.target.close(false);
            cascadingMenu.shouldCloseImmediately = false;
        }
        int index = -1;
        // Finds the hovered menu in the open list, whose order is the order the menus opened in.
        for (int i = 0; i < cascadingMenu.list.size(); i++) {
            if (((CascadingMenuInfo) cascadingMenu.list.get(i)).target == menu) {
                index = i;
                break;
            }
        }
        // If the menu is no longer open, nothing more is closed.
        if (index != -1) {
            cascadingMenu.closeAfter(index);
        }
    }
}
