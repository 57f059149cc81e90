package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Maps sensor angles to portrait or landscape on the controller, sampling at most once every 300
 * ms.
 */
public final class OrientationListener extends OrientationEventListener {
    public ControllerRef controller;
    public long lastEventTime;

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Skipped events do not update lastEventTime, so a steady stream of events is still
        // handled every 300 ms.
        if (currentTimeMillis - this.lastEventTime < 300) {
            return;
        }
        ControllerRef controllerRef = this.controller;
        if (controllerRef != null) {
            BaseVideoController baseVideoController = (BaseVideoController) controllerRef;
            Activity activity = baseVideoController.activity;
            if (activity != null && !activity.isFinishing()) {
                int i2 = baseVideoController.currentOrientation;
                // -1 is ORIENTATION_UNKNOWN, as when the device lies flat; only the stored value
                // is reset.
                if (i == -1) {
                    baseVideoController.currentOrientation = -1;
                } else {
                    // Buckets: above 350 or below 10 is portrait, 81 to 99 maps to 90, and 261 to
                    // 279 maps to 270. Other angles change nothing.
                    if (i <= 350 && i >= 10) {
                        if (i <= 80 || i >= 100) {
                            // Acts only when the stored orientation is not already 270; 270
                            // requests landscape (0).
                            if (i > 260 && i < 280 && (baseVideoController.activity.getRequestedOrientation() != 1 || i2 != 270) && baseVideoController.currentOrientation != 270) {
                                baseVideoController.currentOrientation = 270;
                                baseVideoController.activity.setRequestedOrientation(0);
                                if (((VideoPlayer) baseVideoController.playerWrapper.player).isFullScreen()) {
                                    baseVideoController.setPlayState(11);
                                } else {
                                    baseVideoController.playerWrapper.startFullScreen();
                                }
                            }
                        } else if ((baseVideoController.activity.getRequestedOrientation() != 1 || i2 != 90) && baseVideoController.currentOrientation != 90) {
                            baseVideoController.currentOrientation = 90;
                            // Requested value 8 is reverse landscape.
                            baseVideoController.activity.setRequestedOrientation(8);
                            if (((VideoPlayer) baseVideoController.playerWrapper.player).isFullScreen()) {
                                baseVideoController.setPlayState(11);
                            } else {
                                baseVideoController.playerWrapper.startFullScreen();
                            }
                        }
                    } else if ((baseVideoController.activity.getRequestedOrientation() != 0 || i2 != 0) && baseVideoController.currentOrientation != 0) {
                        baseVideoController.currentOrientation = 0;
                        Activity activity3 = baseVideoController.activity;
                        // The stored value becomes 0 even when locked or disabled; only the
                        // rotation and leaving full screen are skipped.
                        if (!baseVideoController.locked && baseVideoController.orientationEnabled) {
                            activity3.setRequestedOrientation(1);
                            baseVideoController.playerWrapper.stopFullScreen();
                        }
                    }
                }
            }
        }
        // Also updated when no controller is set or the activity is finishing.
        this.lastEventTime = currentTimeMillis;
    }

    public void setOnOrientationChangeListener(ControllerRef controllerRef) {
        this.controller = controllerRef;
    }

    public OrientationListener(Context context) {
        super(context);
    }
}
