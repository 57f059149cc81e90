/*
 * Static wrapper that returns a drawable's optical insets; DoNotInline keeps the call in its own
 * method.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class OpticalInsetsHelper {

  @DoNotInline
  public static Insets opticalInsetsOf(Drawable drawable) {
    return drawable.getOpticalInsets();
  }
}
