package unnamed;

import android.view.Window;

/**
 * The panels of a window's menus. flag is set once the window has its decor; skip is set while
 * the window is being destroyed, so no callback is called. items are the open panels.
 */
public abstract class MenuHolder {
    public boolean flag;
    public boolean skip;
    public Window window;
    public ItemHolder[] items;

    /**
     * Tells the window callback that the panel for featureId (target) closed.
     */
    public void open(Object featureId, ItemHolder panel, MenuBuilderImpl menu) {
        Window.Callback callback = window == null ? null : window.getCallback();
        if (callback != null && !skip && featureId instanceof Integer && menu != null) {
            callback.onPanelClosed((Integer) featureId, menu);
        }
    }

    /**
     * Closes the panel; doneClosing is true when nothing else is left open.
     */
    public abstract void close(ItemHolder panel, boolean doneClosing);
}
