package unnamed;

/**
 * Shows a short toast with the given text.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * Only forwards the text to ToastUtils.showToast.
     */
    public static void show(String text) {
        ToastUtils.showToast(text);
    }
}
