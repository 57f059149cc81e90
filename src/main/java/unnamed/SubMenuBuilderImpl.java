package unnamed;

import android.view.MenuItem;

/**
 * A sub-menu: it hangs off an item of its parent menu, and its root is the parent's root.
 */
public abstract class SubMenuBuilderImpl extends MenuBuilderImpl {
    public final MenuBuilderImpl parentMenu;
    public final MenuItem item;

    public SubMenuBuilderImpl(MenuBuilderImpl parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    public MenuItem getItem() {
        return item;
    }

    @Override
    public MenuBuilderImpl getRootMenu() {
        // Asks the parent, so the root is found however deep the sub-menus nest.
        return parentMenu.getRootMenu();
    }
}
