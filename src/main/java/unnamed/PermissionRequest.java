package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the user for runtime permissions from an activity and reports the outcome to a callback.
 */
public final class PermissionRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;

    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    /** Whether every permission of the group is granted. */
    public static boolean isGranted(Context context, String[] group) {
        for (String permission : group) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequest permission(String[] group) {
        for (String permission : group) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Asks for the permissions not granted yet; callback hears which were granted and whether all
     * were. Without an activity to ask from, the current state is reported at once.
     */
    public void request(PermissionCallback callback) {
        String[] wanted = permissions.toArray(new String[0]);
        if (isGranted(context, wanted) || !(context instanceof ComponentActivity)) {
            report(callback, wanted);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("permission#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    report(callback, wanted);
                });
        holder[0].launch(wanted);
    }

    private void report(PermissionCallback callback, String[] wanted) {
        List<String> granted = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        callback.onResult(granted, granted.size() == wanted.length, new ArrayList<>(Arrays.asList(wanted)));
    }
}
