/*
 * A Runnable that turns one flag on for its view when run: type 0 makes it clickable, and any
 * other type enables nested scrolling.
 */
package unnamed;

import android.view.View;

public final class DeferredViewSetter implements Runnable {

   public final int type;
   public final View view;

   public DeferredViewSetter(int type, View view) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.type) {
         case 0:
            this.view.setClickable(true);
            break;
         default:
            this.view.setNestedScrollingEnabled(true);
      }

   }
}
