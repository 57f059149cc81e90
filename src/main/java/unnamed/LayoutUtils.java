/*
 * Provides a shared full-size, zero-margin layout params object and a check for whether a view
 * tree is in the middle of an animated layout change.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
   /**
    * This one mutable instance is shared, so changing it affects every user.
    */
   public static final ViewGroup.MarginLayoutParams ZERO_MARGINS;

   static {
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ZERO_MARGINS = params;
      params.setMargins(0, 0, 0, 0);
   }

   /**
    * Walks depth-first and stops at the first ViewGroup whose LayoutTransition is changing layout;
    * a plain View, or a tree with none, gives false.
    */
   public static boolean isChangingLayout(View view) {
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         LayoutTransition transition = group.getLayoutTransition();
         if (transition != null && transition.isChangingLayout()) {
            return true;
         } else {
            int childCount = group.getChildCount();

            int i;
            for(i = 0; i < childCount; ++i) {
               if (isChangingLayout(group.getChildAt(i))) {
                  return true;
               }
            }
         }
      }

      return false;
   }
}
