package unnamed;

import android.view.View;

/**
 * Performs an accessibility-style action on a view; true when it was handled.
 */
public interface Performer {

    boolean perform(View view, ActionEvent event);
}
