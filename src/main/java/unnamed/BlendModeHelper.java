/*
 * Creates a BlendModeColorFilter from a color and a blend mode held as a plain Object, cast here.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import androidx.annotation.DoNotInline;

public abstract class BlendModeHelper {
	@DoNotInline
	public static ColorFilter createBlendFilter(int color, Object blendMode) {
		return new BlendModeColorFilter(color, (BlendMode) blendMode);
	}
}
