/*
 * Opens a system settings screen for this app: the all-files access screen on API 30 and later
 * when MANAGE_EXTERNAL_STORAGE is in the list, otherwise the app details page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Opens the system screen where the user can grant the given permissions to this app.
 */
public final class PermissionSettings {

    public static void open(Context context, List permissions) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 30 && permissions != null
                && permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen screen cannot be started, this falls back to the app details page in a
            // new task; a failure here is not caught.
            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
