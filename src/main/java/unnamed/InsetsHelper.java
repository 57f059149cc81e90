/*
 * Builds an android.graphics.Insets from four edge values in a DoNotInline method.
 */
package unnamed;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsHelper {
    @DoNotInline
    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
