package unnamed;

import android.content.Intent;

/**
 * Starts an activity for a result on behalf of its owner.
 */
public interface OptionsProvider {
    /**
     * requestCode identifies which request a later result belongs to.
     */
    void startActivityForResult2(Intent intent, int requestCode);
}
