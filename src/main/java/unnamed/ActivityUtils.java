/*
 * Static helpers over shared app state: listener registration forwards to AppLifecycle.INSTANCE,
 * getSpUtils caches one SpUtils per preferences name in SpUtils.instances, and runOnMainThread
 * dispatches work through UiHandler.MAIN_HANDLER. getActivityList copies the tracked activity
 * list. If that list is empty, it first fills it once by reflection, so later calls return the
 * cached entries.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

public abstract class ActivityUtils {

    public static void addOnAppStatusChangedListener(AppStatusListener listener) {
        AppLifecycle.INSTANCE.addOnAppStatusChangedListener(listener);
    }

    public static void removeOnAppStatusChangedListener(AppStatusListener listener) {
        AppLifecycle.INSTANCE.removeOnAppStatusChangedListener(listener);
    }

    public static SpUtils getSpUtils() {
        String spName = "Utils";
        // A blank name falls back to the default preferences file
        boolean isSpace = true;
        for (int i = 0; i < spName.length(); i++) {
            if (!Character.isWhitespace(spName.charAt(i))) {
                isSpace = false;
                break;
            }
        }
        if (isSpace) {
            spName = "spUtils";
        }
        Map instances = SpUtils.instances;
        // The map is read again inside the lock so that two threads that both miss on the first
        // check do not each create and store a separate instance for the same name.
        SpUtils spUtils = (SpUtils) instances.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = (SpUtils) instances.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils();
                    spUtils.sp = AppHolder.getApp().getSharedPreferences(spName, 0);
                    instances.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns. From any other
        // thread it is only queued, so the caller continues before it executes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UiHandler.MAIN_HANDLER.post(runnable);
        }
    }

    public static LinkedList getActivityList() {
        LinkedList activityList = AppLifecycle.INSTANCE.activityList;
        if (!activityList.isEmpty()) {
            // A copy is returned so callers cannot reorder or remove tracked activities.
            return new LinkedList<>(activityList);
        }
        // Nothing tracked yet: read the activity records of the ActivityThread via reflection
        LinkedList<Activity> found = new LinkedList<>();
        Activity topActivity = null;
        try {
            Object activityThread = AppLifecycle.getActivityThread();
            if (activityThread != null) {
                Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                Object activities = activitiesField.get(activityThread);
                if (activities instanceof Map) {
                    for (Object record : ((Map) activities).values()) {
                        Class recordClass = record.getClass();
                        Field activityField = recordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(record);
                        // Only the first unpaused record seen becomes the top activity. Every
                        // other record, including later unpaused ones, is pushed to the front of
                        // found, which reverses the map's iteration order.
                        if (topActivity == null) {
                            Field pausedField = recordClass.getDeclaredField("paused");
                            pausedField.setAccessible(true);
                            if (!pausedField.getBoolean(record)) {
                                topActivity = activity;
                                continue;
                            }
                        }
                        found.addFirst(activity);
                    }
                }
            }
        } catch (Exception e) {
            // On failure whatever was gathered before the exception is still added below, so the
            // result may be partial or empty.
            Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.getMessage());
        }
        if (topActivity != null) {
            found.addFirst(topActivity);
        }
        // The reflected activities are stored into the tracked list, so the next call takes the
        // fast path above.
        activityList.addAll(found);
        return new LinkedList<>(activityList);
    }
}
