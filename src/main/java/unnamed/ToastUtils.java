/*
 * Posts toast messages to the main thread through ToastRunnable and substitutes placeholder text
 * for empty input.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    public static WeakReference toastRef;
    public static final ToastUtils INSTANCE;
    public Drawable[] drawables;

    static {
        ToastUtils toastUtils = new ToastUtils();
        toastUtils.drawables = new Drawable[4];
        INSTANCE = toastUtils;
    }

    public static void showToast(CharSequence charSequence) {
        // Null input shows "toast null" and empty input "toast nothing"; showToastText handles
        // only the empty case.
        CharSequence str = "toast null";
        if (charSequence != null) {
            if (charSequence.length() != 0) {
                str = charSequence;
            } else {
                str = "toast nothing";
            }
        }
        // The two methods pass different mode values to the same runnable, 0 here and 1 below.
        ActivityUtils.runOnMainThread(new ToastRunnable(str, 0));
    }

    public static void showToastText(String str) {
        if (str.length() == 0) {
            str = "toast nothing";
        }

        ActivityUtils.runOnMainThread(new ToastRunnable(str, 1));
    }

}
