package unnamed;

import android.widget.Toast;

import com.github.tvbox.osc.base.App;

import java.lang.ref.WeakReference;

/**
 * Shows a short toast on the main thread, replacing the one still on screen. mode tells which
 * ToastUtils method posted it (0 showToast, 1 showToastText).
 */
public final class ToastRunnable implements Runnable {
    public final CharSequence text;
    public final int mode;

    public ToastRunnable(CharSequence text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Held weakly so a finished toast can be collected. A cleared reference just skips the
        // cancel.
        WeakReference previousRef = ToastUtils.toastRef;
        if (previousRef != null) {
            Object previous = previousRef.get();
            if (previous instanceof Toast) {
                ((Toast) previous).cancel();
            }
        }
        // Uses the application context, so the toast does not hold any activity.
        Toast toast = Toast.makeText(App.instance, text, Toast.LENGTH_SHORT);
        // Remembered so the next run can cancel this toast.
        ToastUtils.toastRef = new WeakReference<>(toast);
        toast.show();
    }
}
