/*
 * Static wrappers, marked @DoNotInline, around two platform calls: turning a Locale into a
 * language tag and reading the device's power-save mode.
 */
package unnamed;

import android.os.PowerManager;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class ApiHelper {

    @DoNotInline
    public static String languageTagOf(Locale locale) {
        return locale.toLanguageTag();
    }

    @DoNotInline
    public static boolean isPowerSaving(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
