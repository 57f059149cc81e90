package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives one decoded animation frame and hands it to the scheduler's handler (message 1) at the
 * time the frame is due.
 */
public final class DelayedTarget extends CustomTarget<Bitmap> {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public DelayedTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.resource = resource;
        // Posts this target as message 1 at targetTime, on the uptimeMillis clock that
        // sendMessageAtTime uses. The handler reads index and resource from the message object.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // A message already posted still points at this target, so it will then find a null
        // resource.
        resource = null;
    }
}
