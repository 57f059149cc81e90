/*
 * Installs, on first load of this class, a default uncaught-exception handler that records the
 * crash time, opens config.errorActivityClass with the stack trace in a new task and kills the
 * process. When the feature is off, no error screen is set, App.instance is null, or the crash
 * follows the last one by less than minTimeBetweenCrashesMs, the exception goes to the handler
 * that was the default before. restartApplication and closeApplication end the process the same
 * way.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.github.tvbox.osc.base.App;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Holds the crash config and the uncaught-exception handler that reads it. The handler is
 * installed when this class is first loaded (CrashTask reads the config at start) and opens
 * config.errorActivityClass with the stack trace.
 */
public final class CrashConfigHolder {
    private static final String TAG = "CrashConfigHolder";
    /**
     * Intent extra carrying the trace string; getStackTrace returns null for a null intent or a
     * missing extra.
     */
    public static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    private static final String PREFS = "crash_handler";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";

    /**
     * volatile so the handler's thread sees a config swapped in elsewhere; the handler reads it
     * once into a local, so one crash uses one object.
     */
    public static volatile CrashConfig config = new CrashConfig();

    static {
        install();
    }

    private CrashConfigHolder() {
    }

    public static void install() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A repeat install is a no-op while this handler is the default, so the handler never
        // wraps itself.
        if (previous instanceof Handler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Handler(previous));
    }

    public static String getStackTrace(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /** Starts the restart activity (or the launcher activity) in a new task and ends this process. */
    public static void restartApplication(Activity activity) {
        Class<? extends Activity> restart = config.restartActivityClass;
        Intent intent;
        if (restart != null) {
            intent = new Intent(activity, restart);
        } else {
            // getLaunchIntentForPackage may return null; then nothing starts, but the process
            // still ends below.
            intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK starts the activity as the root of a fresh task, clearing
            // that task's earlier activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        closeApplication(activity);
    }

    public static void closeApplication(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

    /**
     * Any importance other than IMPORTANCE_FOREGROUND, such as visible or service, counts as
     * background.
     */
    private static boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Chains to the handler that was the default when install ran; previous may be null.
     */
    static final class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Handler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            CrashConfig current = config;
            Context context = App.instance;
            if (!current.enabled || current.errorActivityClass == null || context == null) {
                passOn(thread, throwable);
                return;
            }
            Log.e(TAG, "App crashed, opening the crash screen", throwable);
            long now = System.currentTimeMillis();
            long last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_LAST_CRASH, 0);
            // commit writes synchronously before the process is killed. Example: last crash at
            // 10000 ms, now 12000 ms: 2000 is under the default 3000, so the exception is passed
            // on.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_CRASH, now).commit();
            if (now - last < current.minTimeBetweenCrashesMs) {
                // Crashing again right away (maybe in the crash screen itself): let the system handle it.
                passOn(thread, throwable);
                return;
            }
            // With backgroundMode 0 and the app in the background, no screen is shown and the
            // process is only killed.
            if (current.backgroundMode == 1 || !isInBackground()) {
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                String trace = sw.toString();
                // Keep the extra well under the binder transaction limit
                if (trace.length() > 131071) {
                    trace = trace.substring(0, 131071 - 26) + " [stack trace too large]";
                }
                Intent intent = new Intent(context, current.errorActivityClass);
                intent.putExtra(EXTRA_STACK_TRACE, trace);
                // Starting an activity from the application context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            // The crashed process never resumes, whether or not the screen was started.
            Process.killProcess(Process.myPid());
            System.exit(10);
        }

        private void passOn(Thread thread, Throwable throwable) {
            // With no earlier handler nothing more is done and the crashing thread just ends.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
