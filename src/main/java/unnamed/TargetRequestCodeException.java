/*
 * Raised when a fragment's target request code is read, naming the fragment in its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetRequestCodeException extends FragmentStateException {
    public TargetRequestCodeException(Fragment fragment) {
        super(fragment, "Attempting to get target request code from fragment " + fragment);
    }
}
