/*
 * Static view helpers: a click pulse, QR code bitmaps via ZXing, hiding the soft keyboard, and
 * m:ss or h:mm:ss duration text. It also holds the storage permission names to request.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * View helpers: click feedback, the keyboard, duration text, and the storage permissions.
 */
public final class ViewUtils {

    public static final String PERMISSION_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ViewUtils() {
    }

    /** A short scale pulse on view to acknowledge a click. */
    public static void applyClickFeedback(View view) {
        if (view == null) {
            return;
        }
        // Cancelling first means a quick second click restarts the pulse from 0.95 instead of
        // chaining onto a running animation.
        view.animate().cancel();
        view.setScaleX(0.95f);
        view.setScaleY(0.95f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
    }

    /** A black-on-white QR code of content, width by height pixels, with margin modules around. */
    public static Bitmap createQrCode(int width, String content, int height, int margin) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, margin);
            // The encoder is asked for exactly width by height. That lets the loops below read
            // every (x, y) in that range and copy the modules one to one into pixels.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so with width 200 the pixel at (3, 1) lands at
                    // index 203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure, such as content that doesn't fit in a QR code, gives null
            // rather than an exception.
            return null;
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no input method service is available, nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** seconds as "m:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(int seconds) {
        // For example, 3725 gives h 1, m 2 and s 5, so "1:02:05". 125 gives h 0, so the short form
        // "2:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }
}
