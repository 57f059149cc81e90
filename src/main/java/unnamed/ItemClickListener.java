package unnamed;

import android.view.View;

/**
 * Events of a pick list: an entry chosen or removed from a history list, or an item losing the
 * selection. Every method has an empty default, so an implementer overrides only what it handles.
 */
public interface ItemClickListener {

    default void onUrlSelected(String value) {
    }

    default void onHistoryRemove(String value) {
    }

    /**
     * position and view identify the item that lost the selection.
     */
    default void clearSelection(int position, View view) {
    }
}
