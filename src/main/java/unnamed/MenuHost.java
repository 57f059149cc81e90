package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * A window's options menu together with the window callback that fills it.
 */
public abstract class MenuHost {
    public Window.Callback callback;

    /**
     * Subclasses give the menu held for the window.
     */
    public abstract Menu getMenu();
}
