package unnamed;

import android.view.View;

/**
 * A settings page and its root view.
 */
public class SettingsPanel {
    public final View view;

    /**
     * The root view is fixed at construction and never replaced.
     */
    public SettingsPanel(View view) {
        this.view = view;
    }
}
