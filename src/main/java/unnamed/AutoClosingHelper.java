package unnamed;

import android.content.Context;

/**
 * An open helper whose connection may be closed while unused; buildDatabase looks it up among the
 * helpers it was given.
 */
public class AutoClosingHelper extends DatabaseHolder {
    /**
     * Adds nothing; the type alone is what buildDatabase looks for.
     */
    public AutoClosingHelper(Context context, String name, OpenCallback callback) {
        super(context, name, callback);
    }
}
