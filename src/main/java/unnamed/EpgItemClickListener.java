package unnamed;

import android.view.View;

/**
 * Item events of a list, each with the item's position and view. Every method has an empty
 * default, so an implementer overrides only the events it handles.
 */
public interface EpgItemClickListener {

    default void onItemClick(int position, View view) {
    }

    default void onEpgItemBind(int position, View view) {
    }

    default void onItemFocus(int position, View view) {
    }

    default void onItemFocusLost(int position, View view) {
    }

    default void onItemFocusGained(int position, View view) {
    }
}
