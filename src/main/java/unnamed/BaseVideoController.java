/*
 * The constructor finds the hosting activity from the context and builds an OrientationListener on
 * the application context that reports back to this controller. setMediaPlayer wraps each new
 * player control in a fresh ControlBridge tied to this controller. Sensor listening is on only
 * while orientationEnabled is set and the view is attached: setEnableOrientation and the attach
 * and detach callbacks each re-check that pair.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Video controller base that keeps its orientation state in fields read by OrientationListener,
 * which rotates the screen and enters or leaves full screen from the sensor.
 */
public abstract class BaseVideoController extends xyz.doikki.videoplayer.controller.BaseVideoController implements ControllerRef {
    public Activity activity;
    public int currentOrientation;
    public boolean locked;
    public boolean orientationEnabled;
    public ControlBridge playerWrapper;
    public OrientationListener orientationListener;

    public BaseVideoController(Context context) {
        super(context);
        activity = PlayerUtils.scanForActivity(context);
        orientationListener = new OrientationListener(context.getApplicationContext());
        orientationListener.setOnOrientationChangeListener(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        playerWrapper = new ControlBridge(mediaPlayer, this);
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        super.setLocked(locked);
    }

    @Override
    public void setEnableOrientation(boolean enableOrientation) {
        // The sensor is followed by orientationListener, not by the library's helper.
        orientationEnabled = enableOrientation;
        // If the view is not attached yet, only the flag is stored, and onAttachedToWindow turns
        // the listener on later.
        if (enableOrientation && isAttachedToWindow()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationEnabled) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is always turned off on detach; it comes back on the next attach if the
        // flag is still set.
        orientationListener.disable();
    }
}
