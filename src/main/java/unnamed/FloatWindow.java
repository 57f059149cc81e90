/*
 * Shows and removes overlay windows keyed by tag, keeping each window's frame and config in two
 * static maps that show fills and dismiss empties. show checks that the tag is free and the
 * overlay permission is granted. It then wraps the config's layout view in a draggable
 * FrameLayout, adds that to the window manager, and runs the invoke-view hook and the created and
 * show callbacks. close tells the stored callbacks when it takes a window down; dismiss tells only
 * the callbacks passed to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows over other apps, one per tag: the config's layout view in a draggable overlay.
 * Needs the overlay permission; without it the callbacks get a failed createdResult.
 */
public final class FloatWindow {
    /**
     * Frames by tag; a tag present here means its window is showing.
     */
    private static final Map<String, View> windows = new HashMap<>();
    private static final Map<String, FloatConfig> configs = new HashMap<>();

    private FloatWindow() {
    }

    public static boolean show(Context context, final FloatConfig config) {
        final OnFloatCallbacks callbacks = config.getCallbacks();
        // A config without a tag uses "default", so a second untagged window is refused while the
        // first is showing.
        String tag = config.getFloatTag() == null ? "default" : config.getFloatTag();
        // A window whose tag is already showing is refused and reported as failed; it does not
        // replace the first.
        if (windows.containsKey(tag)) {
            if (callbacks != null) {
                callbacks.createdResult(false, "Tag exception. You need to set different tags.", null);
            }
            return false;
        }
        // Settings.canDrawOverlays exists from API 23; on older versions the check is skipped.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            if (callbacks != null) {
                callbacks.createdResult(false, "No permission exception. You need to turn on overlay permissions.", null);
            }
            return false;
        }
        // Taken from the application context, like the frame below, so neither is tied to the
        // calling context.
        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        View content = config.getLayoutView();
        // A view can have only one parent, so the layout view is detached from any earlier one
        // before the frame takes it.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        // Only positive sizes are kept: a width of 640 stays 640, while MATCH_PARENT (-1),
        // WRAP_CONTENT (-2) or missing params all become WRAP_CONTENT.
        int width = contentParams != null && contentParams.width > 0 ? contentParams.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = contentParams != null && contentParams.height > 0 ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        final FrameLayout frame = new FrameLayout(context.getApplicationContext()) {
            private float downX;
            private float downY;
            private boolean dragging;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // The frame takes touches from its children only once a move goes more than 10 px
                // from the down point on either axis, so taps still reach the content. With
                // dragging disabled, this stays false after each down.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && config.getDragEnable()) {
                    dragging = Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10;
                }
                return dragging;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (!config.getDragEnable()) {
                    return super.onTouchEvent(event);
                }
                // These are the WindowManager.LayoutParams given to addView, so changing x and y
                // here moves the window.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        // Each move adds the raw delta since the last event and resets the
                        // reference point. For example, a down at (100,200) followed by a move to
                        // (130,190) shifts the window by +30 and -10.
                        params.x += (int) (event.getRawX() - downX);
                        params.y += (int) (event.getRawY() - downY);
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The flag on the config makes the following up or cancel report dragEnd
                        // once, and only after a real move.
                        config.setDrag(true);
                        windowManager.updateViewLayout(this, params);
                        if (callbacks != null) {
                            callbacks.drag(this, event);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (config.isDrag()) {
                            config.setDrag(false);
                            if (callbacks != null) {
                                callbacks.dragEnd(this);
                            }
                        }
                        return true;
                    default:
                        // With dragging enabled, every other action is consumed as well.
                        return true;
                }
            }
        };
        frame.addView(content, new FrameLayout.LayoutParams(width, height));
        // TYPE_APPLICATION_OVERLAY is required for overlays from API 26, where TYPE_PHONE is not
        // accepted. NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it, and
        // LAYOUT_NO_LIMITS lets the window be dragged past the screen edges.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, x and y are offsets from the top-left corner, and the drag code
        // adds to them on that basis.
        params.gravity = Gravity.START | Gravity.TOP;
        windowManager.addView(frame, params);
        // The tag is registered only after addView returns; if addView throws, the tag stays free.
        windows.put(tag, frame);
        configs.put(tag, config);
        // The hook gets the frame after it is attached and registered, so isShowing is already
        // true for the tag.
        if (config.getInvokeView() != null) {
            config.getInvokeView().invoke(frame);
        }
        if (callbacks != null) {
            callbacks.createdResult(true, null, frame);
            callbacks.show(frame);
        }
        return true;
    }

    /** Closes the window of the tag and tells its callbacks. */
    public static void close(Context context, String tag) {
        // The config is read before dismiss removes it, so the tag's own callbacks are passed on.
        FloatConfig config = configs.get(tag);
        dismiss(context, tag, config == null ? null : config.getCallbacks());
    }

    /** Closes the window of the tag; its content view is detached so it can be reused. */
    public static void dismiss(Context context, String tag, OnFloatCallbacks callbacks) {
        // Both maps are cleared even when no window exists, and in that case the method returns
        // without calling any callback.
        configs.remove(tag);
        View frame = windows.remove(tag);
        if (frame == null) {
            return;
        }
        ((ViewGroup) frame).removeAllViews();
        // The window manager is looked up from the application context, as in show.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(frame);
        if (callbacks != null) {
            callbacks.dismiss();
        }
    }

    public static boolean isShowing(String tag) {
        // True from a successful show until dismiss or close for that tag.
        return windows.containsKey(tag);
    }
}
