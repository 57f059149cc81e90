package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import java.util.Locale;

/**
 * Click throttling and the app-language switch.
 */
public final class ClickUtils {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * Applies the language tag to the app's resources: "zh" for Chinese, "" for the default
     * (untranslated) resources.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the JVM default locale, which affects formatting across the whole process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Affects this Resources object; text already set on existing views stays as it was.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** True when at least MIN_CLICK_INTERVAL_MS passed since the last recorded click. */
    public static synchronized boolean isNotFastClick() {
        // elapsedRealtime is monotonic, so wall-clock changes can neither block nor release
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves lastClickTime alone, so the window runs from the last accepted
        // click.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static synchronized void recordClick(View view) {
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /** Ignores further clicks on the view for a short while. */
    public static void debounce(final View view) {
        // The time is recorded even for a null view, so isNotFastClick waits as well.
        recordClick(view);
        if (view == null) {
            return;
        }
        view.setClickable(false);
        // Clicks are re-enabled after the same 500 ms window.
        view.postDelayed(() -> view.setClickable(true), MIN_CLICK_INTERVAL_MS);
    }
}
