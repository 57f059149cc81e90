package unnamed.fragment;

import android.content.Context;

/**
 * The host a fragment manager is attached to, giving its context.
 */
public class FragmentHostCallback {

    /**
     * Set once from the context given to attachHost and never replaced.
     */
    public final Context mContext;

    public FragmentHostCallback(Context context) {
        this.mContext = context;
    }
}
