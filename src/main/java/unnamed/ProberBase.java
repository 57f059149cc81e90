package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.util.DisplayMetrics;

import com.github.tvbox.osc.base.App;

import java.io.InputStream;

/**
 * Small helpers: argument checks, window sizes for the floating player, and reading the bundled
 * script assets.
 */
public final class ProberBase {

    private ProberBase() {
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return value;
    }

    /**
     * Closes cursor after a block; a failure to close is added to cause (the block's failure)
     * instead of hiding it.
     */
    public static void close(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        // With no earlier failure, a close failure propagates as it is.
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeFailure) {
            // The block's failure stays the one thrown, with the close failure attached to it.
            cause.addSuppressed(closeFailure);
        }
    }

    /** ratio of the screen's width in pixels, for example half the width for 0.5. */
    public static int getCappedWidth(Activity activity, float ratio) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The cast drops the fraction: 1080 pixels at 0.5 gives 540, 1081 gives 540.
        return (int) (metrics.widthPixels * ratio);
    }

    public static int widthByRatio(Activity activity, float ratio) {
        return getCappedWidth(activity, ratio);
    }

    /** The 16:9 height for width. */
    public static int getHeightFor(int width) {
        // Multiplying first keeps integer precision: 1280 gives 720, 1000 gives 562.
        return width * 9 / 16;
    }

    public static int heightForWidth(int width) {
        return getHeightFor(width);
    }

    /** The text of the asset at path, or "" when it cannot be read. */
    public static String readAsset(String path) {
        try (InputStream in = App.instance.getAssets().open(path)) {
            return AppUtils.readStreamAsString(in);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The bundled lib file whose name ends the given path or key (for example "a/b/crypto-js.js"
     * finds "crypto-js.js"), or "" when none matches.
     */
    public static String fetchFallback(String path, String[] libFiles) {
        if (path == null || libFiles == null) {
            return "";
        }
        // Everything after the last slash, or the whole path when there is none.
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (String file : libFiles) {
            // The first file in array order that equals or starts with the name wins. An empty
            // name (path ending in '/') matches only an empty file name.
            if (file.equals(name) || (!name.isEmpty() && file.startsWith(name))) {
                return readAsset("js/lib/" + file);
            }
        }
        return "";
    }
}
