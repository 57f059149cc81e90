package unnamed;

import java.util.ArrayList;

/**
 * Receives the outcome of a permission request and loaded results. The defaults do nothing.
 */
public interface PermissionOutcomeCallback {

    /**
     * permissions are the ones refused; permanently is true when the system will not ask again.
     */
    default void onPermissionResult(ArrayList permissions, boolean permanently) {
    }

    /**
     * The storage permission was asked for; granted tells whether it was given.
     */
    default void onStoragePermissionResult(boolean granted) {
    }

    /**
     * A loaded value, as an observer of a LiveData receives it.
     */
    default void onMovieLoaded(Object value) {
    }
}
