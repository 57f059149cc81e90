package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The settings page a setting dialog reports back to: fragment is the page, with the text of the
 * search thread count (searchText) and of the current config source (page).
 */
public class SettingsPageRef {
    public final Page fragment;

    /**
     * The field is final, so a dialog always reports back to the page it was built with.
     */
    public SettingsPageRef(Page fragment) {
        this.fragment = fragment;
    }

    /**
     * A settings page showing the values a dialog changes.
     */
    public static class Page extends Fragment {
        public TextView searchText;
        public TextView page;
    }
}
