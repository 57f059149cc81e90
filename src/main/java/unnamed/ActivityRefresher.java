/*
 * Lets callers read a host's Intent and ask it to refresh.
 */
package unnamed;

import android.content.Intent;

public interface ActivityRefresher {

    Intent getIntent();

    void refresh();
}
