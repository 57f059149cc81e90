/*
 * One shared instance lives for the whole process. Its callbacks keep activityList ordered: an
 * activity moves to the front when it is created or resumed, and leaves the list when it is
 * destroyed. startedCount counts the activities between onStart and onStop. When that count rises
 * from 0 to 1, listeners get onForeground, and when it falls back to 0 they get onBackground.
 * Listeners are read from a copy of the list, so one that adds or removes listeners while being
 * notified does not disturb the loop in progress.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.github.tvbox.osc.base.App;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracks the app's activities (most recent first) and tells AppStatusListeners when the app
 * goes to the foreground or background. Registers itself with the application when created.
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor runs on first use of the class; if App.instance is still null at that
     * moment, the callbacks are never registered, and the list and count stay empty.
     */
    public static final AppLifecycle INSTANCE = new AppLifecycle();

    public final LinkedList<Activity> activityList = new LinkedList<>();
    private final List<AppStatusListener> statusListeners = new ArrayList<>();
    /**
     * Activities currently started and not yet stopped; the step from 0 to 1 is the foreground
     * signal.
     */
    private int startedCount;

    private AppLifecycle() {
        if (App.instance != null) {
            App.instance.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized void addOnAppStatusChangedListener(AppStatusListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // change.
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public synchronized void removeOnAppStatusChangedListener(AppStatusListener listener) {
        statusListeners.remove(listener);
    }

    /** The process's ActivityThread, read by reflection; null when that fails. */
    @SuppressLint("PrivateApi")
    public static Object getActivityThread() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            return activityThreadClass.getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            Log.e("UtilsActivityLifecycle", "getActivityThread: " + e.getMessage());
            return null;
        }
    }

    private void setTop(Activity activity) {
        // Removing before addFirst keeps each activity in the list once; with [B, A], resuming A
        // gives [A, B].
        activityList.remove(activity);
        activityList.addFirst(activity);
    }

    private void notifyStatus(Activity activity, boolean foreground) {
        List<AppStatusListener> listeners;
        synchronized (this) {
            // The copy is taken under the lock, but the listeners are called outside it, so a
            // listener may add or remove listeners without a ConcurrentModificationException.
            listeners = new ArrayList<>(statusListeners);
        }
        for (AppStatusListener listener : listeners) {
            if (foreground) {
                listener.onForeground(activity);
            } else {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Starting A from 0 gives 1 and fires onForeground; starting B while A is still started
        // gives 2 and fires nothing.
        if (startedCount == 1) {
            notifyStatus(activity, true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // A restart for a configuration change is not a trip to the background
        if (startedCount <= 0 && !activity.isChangingConfigurations()) {
            // Resetting to 0 stops a count that went below zero, from a stop seen without its
            // start, from holding back the next foreground signal.
            startedCount = 0;
            notifyStatus(activity, false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }
}
