package unnamed;

import android.view.View;

/**
 * Object that merges several click listeners for a {@link SearchView}
 * into one.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    /** The search view to perform the action. */
    public final SearchView view;
    /** Selects which click handler runs. */
    public final int mode;

    /**
     * The page argument is stored as mode. Values 0 and 1 each pick their own handler, and every
     * other value picks the third.
     */
    public SearchViewClickListener(SearchView searchView, int page) {
        mode = page;
        view = searchView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Each handler receives both the stored SearchView and the view that was clicked.
                SearchView.宝购盒(view, v);
                break;
            case 1:
                SearchView.切购免切买免全勿(view, v);
                break;
            default:
                SearchView.宝盒完全免费(view, v);
        }
    }
}
