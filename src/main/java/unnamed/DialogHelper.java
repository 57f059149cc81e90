package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.Locale;

/**
 * A plain dialog (the source picker dismisses itself through it), plus shared helpers: the
 * loading dialog, null checks with the name of what was checked, and time text.
 */
public class DialogHelper extends Dialog {

    /** The loading dialog on screen, or null. */
    private static Dialog loadingDialog;

    public DialogHelper(Context context) {
        super(context);
    }

    /** Shows a loading dialog on context until dismissLoadingDialog or dismissDialog. */
    public static void showLoadingDialog(Context context) {
        // Closes any earlier loading dialog first, so at most one is tracked at a time.
        dismissLoadingDialog();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(com.github.tvbox.osc.R.layout.dialog_loading);
        // Back press does not close it; only dismissLoadingDialog or dismissDialog do.
        dialog.setCancelable(false);
        dialog.show();
        loadingDialog = dialog;
    }

    public static void dismissLoadingDialog() {
        // The field is cleared before dismissing, so a second call does nothing even if dismiss
        // throws.
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                // dismiss can throw when the dialog's window is already gone; that is ignored.
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /** Dismisses the loading dialog once a request ends; error is the failure, if any. */
    public static void dismissDialog(Throwable error) {
        // Closes the dialog the same way whatever error is.
        dismissLoadingDialog();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * The module name relativeName means when imported from currentModule: "./" and "../" paths
     * are resolved against currentModule's directory, any other name is kept.
     */
    public static String normalizeName(String currentModule, String relativeName) {
        // Bare names such as "lib" stay as given; only "./" and "../" paths are resolved.
        if (!relativeName.startsWith("./") && !relativeName.startsWith("../")) {
            return relativeName;
        }
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        // With no slash in currentModule the base directory is empty.
        int slash = currentModule.lastIndexOf('/');
        if (slash >= 0) {
            // Limit -1 keeps empty parts, so a leading slash stays as an empty first segment.
            for (String part : currentModule.substring(0, slash).split("/", -1)) {
                parts.add(part);
            }
        }
        // Example: currentModule "a/b/c.js" with "../d" starts from [a, b]. ".." drops b, giving
        // "a/d".
        for (String part : relativeName.split("/")) {
            if (part.equals("..")) {
                // An empty segment or one ending in ':' is never popped. Example: "/x/y.js" with
                // "../../z" gives "/z".
                if (!parts.isEmpty() && !parts.get(parts.size() - 1).isEmpty() && !parts.get(parts.size() - 1).endsWith(":")) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!part.equals(".") && !part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }

    /** Whether the two classes are the same (either may be null). */
    public static boolean matches(Class first, Class second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The indices from start up to, not including, end. */
    public static MatchResultItem toRange(int start, int end) {
        // Passes end - 1 as the second value: toRange(2, 5) passes 2 and 4.
        return new MatchResultItem(start, end - 1);
    }

    /** milliseconds as "mm:ss", or "hh:mm:ss" from an hour up. */
    public static String formatTime(int millis) {
        // Integer division drops partial seconds: 59999 ms shows "00:59".
        int total = millis / 1000;
        // Example: 3725000 ms is 3725 s, so h=1, m=2, s=5, giving "01:02:05".
        int h = total / 3600;
        int m = total % 3600 / 60;
        int s = total % 60;
        // Locale.US keeps ASCII digits whatever the device locale.
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
