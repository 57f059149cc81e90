package unnamed;

import android.view.View;

/**
 * The views of a dialog or fragment layout, bound once after inflation; getRoot is the view that
 * becomes the content.
 */
public interface DialogViewBinding {
    /**
     * Implementations shown return the root view given to their constructor.
     */
    View getRoot();
}
