package unnamed;

import android.view.Menu;

/**
 * A menu that may be a sub-menu of another. getRootMenu is the top menu (the menu itself when it
 * is not a sub-menu); item-change dispatch can be paused while the menu is rebuilt.
 */
public abstract class MenuBuilderImpl implements Menu {
    private boolean preventDispatchingItemsChanged;
    private boolean itemsChangedWhileDispatchPrevented;

    /**
     * This class returns itself; subclasses that are sub-menus return the top menu.
     */
    public MenuBuilderImpl getRootMenu() {
        return this;
    }

    /**
     * Closes the menu; allMenusAreClosing is true when every open menu closes with it.
     */
    public abstract void close(boolean allMenusAreClosing);

    /**
     * Called when the items changed; subclasses refresh their views.
     */
    protected void dispatchItemsChanged() {
    }

    public void onItemsChanged() {
        // While paused, only the change is noted; startDispatchingItemsChanged then dispatches
        // once for any number of changes.
        if (preventDispatchingItemsChanged) {
            itemsChangedWhileDispatchPrevented = true;
        } else {
            dispatchItemsChanged();
        }
    }

    public void stopDispatchingItemsChanged() {
        // Pausing again keeps the pending flag; only the first pause clears it.
        if (!preventDispatchingItemsChanged) {
            preventDispatchingItemsChanged = true;
            itemsChangedWhileDispatchPrevented = false;
        }
    }

    public void startDispatchingItemsChanged() {
        preventDispatchingItemsChanged = false;
        if (itemsChangedWhileDispatchPrevented) {
            itemsChangedWhileDispatchPrevented = false;
            // Both flags are already reset, so this dispatches once instead of noting the change
            // again.
            onItemsChanged();
        }
    }

    @Override
    public void close() {
        // Closing with no argument closes every open menu.
        close(true);
    }
}
