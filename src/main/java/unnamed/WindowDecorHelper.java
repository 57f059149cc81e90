/*
 * Calls Window.setDecorFitsSystemWindows, which exists only from API level 30, so callers must
 * check the SDK version first.
 */
package unnamed;

import android.view.Window;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class WindowDecorHelper {
   @DoNotInline
   public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
   }
}
