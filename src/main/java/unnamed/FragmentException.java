package unnamed;

import androidx.fragment.app.Fragment;

/** A misuse of a fragment, naming the fragment it concerns. */
public class FragmentException extends RuntimeException {
    /**
     * May be null; the constructor does not check it.
     */
    private final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
