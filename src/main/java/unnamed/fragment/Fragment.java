package unnamed.fragment;

/**
 * A fragment as the lifecycle dispatcher sees it: the manager it is attached to and the manager
 * of its own children.
 */
public class Fragment {

    FragmentManager mFragmentManager;

    public final FragmentManager mChildFragmentManager = new FragmentManager();

    public Fragment() {
        // Links the child manager back to this fragment, so its dispatcher can forward events to
        // this fragment's own manager.
        mChildFragmentManager.mParent = this;
    }

    /** The manager this fragment is attached to; throws when it is not attached. */
    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    /**
     * True from FragmentManager.add until remove clears the manager.
     */
    public final boolean isAdded() {
        return mFragmentManager != null;
    }
}
