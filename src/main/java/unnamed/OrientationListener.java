/*
 * Turns device rotation readings into screen orientation changes for a BaseVideoController. Events
 * closer than 300 ms to the last processed one are dropped. Readings are bucketed around 0, 90 and
 * 270 degrees, and the bucket is stored in the controller's currentOrientation. The activity's
 * requested orientation and full-screen mode change only when the bucket differs from the stored
 * one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {
    public ControllerRef controller;
    /**
     * Wall-clock time of the last processed event. It is the reference point for the 300 ms
     * throttle.
     */
    public long lastEventTime;

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        long currentTimeMillis = System.currentTimeMillis();
        // With lastEventTime 1000, events at 1000 to 1299 are ignored. The next event at 1300 or
        // later is processed and becomes the new reference.
        if (currentTimeMillis - this.lastEventTime < 300) {
            return;
        }
        ControllerRef controllerRef = this.controller;
        if (controllerRef != null) {
            // The ControllerRef must be a BaseVideoController; any other implementation fails this
            // cast.
            BaseVideoController baseVideoController = (BaseVideoController) controllerRef;
            Activity activity = baseVideoController.activity;
            if (activity != null && !activity.isFinishing()) {
                int previous = baseVideoController.currentOrientation;
                // Unknown, as when the device lies flat: only the stored value is reset.
                if (orientation == ORIENTATION_UNKNOWN) {
                    baseVideoController.currentOrientation = -1;
                } else {
                    // Buckets: below 10 or above 350 gives 0 (portrait), 81 to 99 gives 90, and
                    // 261 to 279 gives 270. All other angles, such as 45, change nothing.
                    if (orientation <= 350 && orientation >= 10) {
                        if (orientation <= 80 || orientation >= 100) {
                            // Acts only when the stored orientation is not already 270; 270
                            // requests landscape.
                            if (orientation > 260 && orientation < 280 && (baseVideoController.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || previous != 270) && baseVideoController.currentOrientation != 270) {
                                baseVideoController.currentOrientation = 270;
                                baseVideoController.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                // Already full screen: only play state 11 is set. Otherwise full
                                // screen is started.
                                if (((VideoPlayer) baseVideoController.playerWrapper.player).isFullScreen()) {
                                    baseVideoController.setPlayState(11);
                                } else {
                                    baseVideoController.playerWrapper.startFullScreen();
                                }
                            }
                        } else if ((baseVideoController.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || previous != 90) && baseVideoController.currentOrientation != 90) {
                            baseVideoController.currentOrientation = 90;
                            baseVideoController.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            if (((VideoPlayer) baseVideoController.playerWrapper.player).isFullScreen()) {
                                baseVideoController.setPlayState(11);
                            } else {
                                baseVideoController.playerWrapper.startFullScreen();
                            }
                        }
                    } else if ((baseVideoController.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || previous != 0) && baseVideoController.currentOrientation != 0) {
                        baseVideoController.currentOrientation = 0;
                        Activity activity3 = baseVideoController.activity;
                        if (!baseVideoController.locked && baseVideoController.orientationEnabled) {
                            activity3.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            baseVideoController.playerWrapper.stopFullScreen();
                        }
                    }
                }
            }
        }
        // Updated even when no controller is set, so the throttle always counts from the last
        // event that passed the 300 ms check.
        this.lastEventTime = currentTimeMillis;
    }

    public void setOnOrientationChangeListener(ControllerRef controllerRef) {
        this.controller = controllerRef;
    }

    public OrientationListener(Context context) {
        super(context);
    }
}
