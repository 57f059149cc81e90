package unnamed;

import android.view.View;

/**
 * A click on a row of the storage drive list.
 */
public interface DriveItemCallback {

    /**
     * Called with the clicked row's position and its view.
     */
    void onDriveItemClick(int position, View view);
}
