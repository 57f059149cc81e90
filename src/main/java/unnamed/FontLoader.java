package unnamed;

import android.content.Context;

/**
 * Loads the emoji font described by a FontQuery, with the application context.
 */
public final class FontLoader {
    public final Context context;
    public final FontQuery fontQuery;

    public FontLoader(Context context, FontQuery fontQuery) {
        // The application context is kept instead of the caller's, so an activity passed in is not
        // held; context must not be null.
        this.context = context.getApplicationContext();
        this.fontQuery = fontQuery;
    }
}
