/*
 * Maps eighteen service classes to the Context name strings under which getSystemService returns
 * them. The map is filled once, when the class loads. A class that is not listed gives null from
 * get.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

/**
 * Service names by service class, for platforms without Context.getSystemServiceName.
 */
public final class SystemServiceNames {
    /**
     * Class keys match by identity, so a subclass does not find its parent's entry and needs its
     * own key.
     */
    public static final HashMap<Class, String> names = new HashMap<>();

    static {
        names.put(ActivityManager.class, Context.ACTIVITY_SERVICE);
        names.put(AlarmManager.class, Context.ALARM_SERVICE);
        names.put(AudioManager.class, Context.AUDIO_SERVICE);
        // The android.content ClipboardManager; only this exact class object matches the entry.
        names.put(ClipboardManager.class, Context.CLIPBOARD_SERVICE);
        names.put(ConnectivityManager.class, Context.CONNECTIVITY_SERVICE);
        names.put(DownloadManager.class, Context.DOWNLOAD_SERVICE);
        names.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
        names.put(KeyguardManager.class, Context.KEYGUARD_SERVICE);
        names.put(LayoutInflater.class, Context.LAYOUT_INFLATER_SERVICE);
        names.put(NotificationManager.class, Context.NOTIFICATION_SERVICE);
        names.put(PowerManager.class, Context.POWER_SERVICE);
        names.put(SearchManager.class, Context.SEARCH_SERVICE);
        names.put(StorageManager.class, Context.STORAGE_SERVICE);
        names.put(TelephonyManager.class, Context.TELEPHONY_SERVICE);
        names.put(UiModeManager.class, Context.UI_MODE_SERVICE);
        names.put(Vibrator.class, Context.VIBRATOR_SERVICE);
        names.put(WifiManager.class, Context.WIFI_SERVICE);
        names.put(WindowManager.class, Context.WINDOW_SERVICE);
    }
}
