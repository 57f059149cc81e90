package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment's saved target or state read in a way that is no longer allowed. */
public class FragmentStateException extends FragmentException {
    /**
     * Adds no state; only the type sets a state misuse apart from other fragment misuses.
     */
    public FragmentStateException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
