/*
 * Forwards a value change to a RangeSlider listener; a slider argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListenerHelper {
   public static void dispatchValueChange(RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
      listener.onValueChange((RangeSlider)slider, value, fromUser);
   }
}
