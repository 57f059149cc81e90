// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan:autosize, not served): mm2px converts
// design units (AutoSize's mm subunit) to pixels against the screen width, the design width being
// the manifest's application meta-data design_width_in_dp, as AutoSize takes it (base on width);
// dp2px and sp2px use the current display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;

public final class AutoSizeUtils {

    /** The manifest's design width, read once. */
    private static int designWidth;

    private AutoSizeUtils() {
    }

    /** Design units to pixels: the design width spans the screen width; rounded to the nearest pixel. */
    public static int mm2px(Context context, float value) {
        if (designWidth == 0) {
            try {
                designWidth = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The library applies TypedValue's mm unit to metrics AutoSize has rescaled; this stub
        // scales by width ratio itself.
        return (int) (value * context.getResources().getDisplayMetrics().widthPixels / designWidth + 0.5f);
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
