/*
 * Exposes an activity's back-invocation dispatcher through a static helper that the DoNotInline
 * annotation keeps out of inlining.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;

/**
 * Utilities for {@link android.window.OnBackInvokedDispatcher}.
 */
public abstract class BackDispatcherCompat {
  /** Returns OnBackInvokedDispatcher. */
  @DoNotInline
  public static OnBackInvokedDispatcher getBackDispatcher(Activity hostActivity) {
    // This platform method exists only from Android 13, so callers need that level.
    return hostActivity.getOnBackInvokedDispatcher();
  }
}
