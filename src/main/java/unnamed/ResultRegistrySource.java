package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Supplies the registry that activity results are launched through; none by default.
 */
public interface ResultRegistrySource {

    /**
     * Null means there is no registry; callers must check before launching.
     */
    default ActivityResultRegistry getSource() {
        return null;
    }
}
