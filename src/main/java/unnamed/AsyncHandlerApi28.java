package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

/**
 * API 28+ way to get a Handler whose messages are asynchronous (not held by sync barriers).
 */
@RequiresApi(28)
public final class AsyncHandlerApi28 {
    private AsyncHandlerApi28() {
    }

    /**
     * Call only on API 28 or later; earlier versions lack Handler.createAsync.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
