/*
 * Forwards a value change to a Slider listener; a slider argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderListenerHelper {
   public static void dispatchValueChange(Slider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
      listener.onValueChange((Slider)slider, value, fromUser);
   }
}
