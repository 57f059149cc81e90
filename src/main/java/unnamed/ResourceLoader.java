/*
 * Gives one shared instance whose getDrawable delegates to ContextCompat, which chooses the
 * platform call that fits the running API level and uses the context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawables by resource id.
 */
public final class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader instance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
