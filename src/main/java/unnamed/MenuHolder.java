package unnamed;

import android.view.Window;

/**
 * The panels of a window's menus. decorInstalled is set once the window has its decor; destroyed
 * is set while the window is being destroyed, so no callback is called. items are the open panels.
 */
public abstract class MenuHolder {
    public boolean decorInstalled;
    public boolean destroyed;
    public Window window;
    public ItemHolder[] items;

    /**
     * Tells the window callback that the panel for featureId (target) closed.
     */
    public void callOnPanelClosed(Object featureId, ItemHolder panel, MenuBuilderImpl menu) {
        // No window, or a window without a callback, gets no call.
        Window.Callback callback = window == null ? null : window.getCallback();
        // No call while the window is being destroyed, when featureId is not an Integer, or with
        // no menu; panel is not used.
        if (callback != null && !destroyed && featureId instanceof Integer && menu != null) {
            callback.onPanelClosed((Integer) featureId, menu);
        }
    }

    /**
     * Closes the panel; doneClosing is true when nothing else is left open.
     */
    public abstract void close(ItemHolder panel, boolean doneClosing);
}
