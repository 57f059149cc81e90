package unnamed;

import android.content.Context;

/**
 * An open helper whose file starts as a copy of a bundled database; buildDatabase looks it up
 * among the helpers it was given.
 */
public class CopyingHelper extends DatabaseHolder {
    /**
     * Adds nothing to DatabaseHolder; the subclass type alone is what marks the helper.
     */
    public CopyingHelper(Context context, String name, OpenCallback callback) {
        super(context, name, callback);
    }
}
