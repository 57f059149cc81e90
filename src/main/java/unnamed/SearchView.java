package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's search box (an appcompat SearchView) with its focus listener reachable, and the
 * actions of its buttons: open the box, clear or close it, submit the query.
 */
public class SearchView extends androidx.appcompat.widget.SearchView {
    /**
     * Kept here because the superclass gives no getter for it; SearchFocusListener calls it.
     */
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        super.setOnQueryTextFocusChangeListener(listener);
        // Set after super so both hold the same listener.
        this.mOnQueryTextFocusChangeListener = listener;
    }

    /** Search button: opens the box for typing. */
    public static void 宝购盒(SearchView searchView, View clicked) {
        searchView.setIconified(false);
    }

    /** Close button: clears the text, or closes the box when it is already empty. */
    public static void 切购免切买免全勿(SearchView searchView, View clicked) {
        if (searchView.getQuery().length() == 0) {
            searchView.setIconified(true);
        } else {
            // false clears the text without submitting it.
            searchView.setQuery("", false);
        }
    }

    /** Go button: submits the current text. */
    public static void 宝盒完全免费(SearchView searchView, View clicked) {
        // Setting the same text again with submit true fires the query submit listener.
        searchView.setQuery(searchView.getQuery(), true);
    }
}
