package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

/**
 * Shows animation frames as their targets become due: the new frame replaces the current one, and
 * the replaced target is released through message 2.
 */
public final class FrameScheduler {
    public interface FrameCallback {
        void onFrameReady(Bitmap frame, int index);
    }

    public final RequestManager targetManager;
    public final Handler handler;
    public final FrameCallback callback;
    public DelayedTarget current;

    public FrameScheduler(RequestManager targetManager, FrameCallback callback) {
        this.targetManager = targetManager;
        this.callback = callback;
        // Uses the main looper, so releases sent as message 2 are handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new MessageHandler(this, 2));
    }

    public void onTargetReady(DelayedTarget target) {
        DelayedTarget previous = current;
        current = target;
        // A target without a bitmap still becomes current but is not reported.
        if (callback != null && target.resource != null) {
            callback.onFrameReady(target.resource, target.index);
        }
        // The old target is released only after the new one is current and reported, so a frame
        // stays shown in between.
        if (previous != null) {
            // The release is queued through the handler, not done in this call.
            handler.obtainMessage(2, previous).sendToTarget();
        }
    }
}
