/*
 * Requests runtime permissions and reports the outcome. start reports true at once when all are
 * held; otherwise it asks the activity behind the context and polls on the main thread every half
 * second, up to 60 times, reporting true as soon as all are granted and false when polling runs
 * out. deliver calls whichever of the two callback interfaces the object implements. check opens
 * only the app's settings page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Asks for runtime permissions. start requests the missing ones from the activity and then watches
 * for the grant; the callback (a PermissionResultListener and/or PermissionOutcomeCallback) hears whether
 * they were granted. check opens the app's system settings page, where refused permissions can be
 * turned on.
 */
public class PermissionChecker {
    /**
     * Together these bound the wait at 60 polls of 500 ms, about 30 seconds.
     */
    private static final long POLL_MS = 500L;
    private static final int MAX_POLLS = 60;

    public final Context context;
    private String[] permissions = new String[0];

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Before API 23 permissions are granted at install time, so each one counts as held.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the app's details page in the system settings.
     */
    public static void check(Activity activity, ArrayList permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public PermissionChecker setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void start(final Object callback) {
        if (hasPermissions(context, permissions)) {
            deliver(callback, true);
            return;
        }
        // findActivity throws when the context wraps no activity, so start needs an activity-based
        // context.
        Activity activity = PermissionUtils.findActivity(context);
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, 1025);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            // polls counts runs of this Runnable; the first check comes one delay after the
            // request, and the loop stops at the first check that finds every permission granted.
            int polls;

            @Override
            public void run() {
                if (hasPermissions(context, permissions)) {
                    deliver(callback, true);
                } else if (++polls < MAX_POLLS) {
                    handler.postDelayed(this, POLL_MS);
                } else {
                    deliver(callback, false);
                }
            }
        }, POLL_MS);
    }

    private void deliver(Object callback, boolean granted) {
        if (callback instanceof PermissionResultListener) {
            ((PermissionResultListener) callback).onStoragePermission(granted);
        }
        // On refusal a PermissionOutcomeCallback gets the permissions still missing, rechecked at
        // this moment, and permanently is always false.
        if (!granted && callback instanceof PermissionOutcomeCallback) {
            ArrayList<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    refused.add(permission);
                }
            }
            ((PermissionOutcomeCallback) callback).onPermissionResult(refused, false);
        }
    }
}
