/*
 * Static wrappers that forward layout suppression and child drawing order queries to ViewGroup,
 * marked DoNotInline so each call stays in its own method.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;

public abstract class ViewGroupHelper {
    @DoNotInline
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }

    @DoNotInline
    public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }
}
