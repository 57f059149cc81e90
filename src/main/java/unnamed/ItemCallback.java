package unnamed;

import android.view.View;

/**
 * Click and focus events of the items of a list, by position.
 */
public interface ItemCallback {
    /**
     * Empty defaults, so an implementer writes only the events it needs.
     */
    default void onItemClick(int position, View view) {
    }

    default void onItemFocus(int position, View view) {
    }

    default void onViewClicked(int position, View view) {
    }
}
