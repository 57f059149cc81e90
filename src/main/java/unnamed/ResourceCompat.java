/*
 * Wraps Resources.getColorStateList with a theme argument. It exists only from API 23, so callers
 * must check the SDK level before calling.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * Resource calls available from API 23 on.
 */
public final class ResourceCompat {

    public static ColorStateList getColorStateListV23(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
