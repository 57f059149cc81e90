/*
 * Static pass-throughs to AccessibilityNodeInfo getters and setters, plus one constant lookup,
 * each marked @DoNotInline. That annotation keeps every call in its own small method, so a
 * caller's body never holds a direct reference to these newer framework members. Apart from the
 * duration pair, which converts between Duration and milliseconds, each method adds nothing to the
 * framework call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

import java.time.Duration;

public abstract class NodeInfoApiHelper {

    @DoNotInline
    public static void setBoundsInWindow(AccessibilityNodeInfo info,
                                         Rect bounds) {
        // Stores the given rectangle as the node's bounds in window coordinates; getBoundsInWindow
        // below reads them back.
        info.setBoundsInWindow(bounds);
    }

    @DoNotInline
    public static long getMinDurationBetweenContentChangesMillis(AccessibilityNodeInfo info) {
        // toMillis drops any sub-millisecond part, so the value read back is whole milliseconds.
        return info.getMinDurationBetweenContentChanges().toMillis();
    }

    @DoNotInline
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        // Fills the caller's Rect instead of returning a new one, so the caller must pass a
        // non-null Rect.
        info.getBoundsInWindow(outBounds);
    }

    @DoNotInline
    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo info, boolean requestInitialFocus) {
        info.setRequestInitialAccessibilityFocus(requestInitialFocus);
    }

    @DoNotInline
    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    @DoNotInline
    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo info) {
        return info.hasRequestInitialAccessibilityFocus();
    }

    @DoNotInline
    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo info,
                                                     boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    @DoNotInline
    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo info,
                                                     View view,
                                                     boolean enabled) {
        // The view is handed straight to the framework alongside the flag.
        info.setQueryFromAppProcessEnabled(view, enabled);
    }

    @DoNotInline
    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    @DoNotInline
    public static void setContainerTitle(AccessibilityNodeInfo info, CharSequence title) {
        info.setContainerTitle(title);
    }

    @DoNotInline
    public static AccessibilityNodeInfo.AccessibilityAction
    getScrollInDirectionAction() {
        // Needs no node; it only exposes the framework's scroll-in-direction action constant.
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    @DoNotInline
    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo info,
                                                           long duration) {
        // Reads the long as milliseconds, so setting 250 and then calling the getter above yields
        // 250.
        info.setMinDurationBetweenContentChanges(Duration.ofMillis(duration));
    }
}
