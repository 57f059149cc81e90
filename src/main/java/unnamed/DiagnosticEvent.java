package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that messages are delivered on.
 */
public final class DiagnosticEvent {
    public static final DiagnosticEvent INSTANCE = new DiagnosticEvent();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private DiagnosticEvent() {
    }
}
