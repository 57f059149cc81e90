/*
 * Static @DoNotInline wrappers that forward to TextView font-variation and auto-size calls,
 * passing their arguments unchanged and returning the platform's result.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.DoNotInline;

public abstract class TextViewHelper {

    @DoNotInline
    public static boolean setFontVariation(TextView view, String fontVariationSettings) {
        return view.setFontVariationSettings(fontVariationSettings);
    }

    @DoNotInline
    public static void setAutoSizeUniform(TextView view, int smallestUniSize, int largestUniSize, int mStep, int mUnit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(smallestUniSize, largestUniSize, mStep, mUnit);
    }

    @DoNotInline
    public static void setAutoSizePresets(TextView view, int[] presets, int mUnit) {
        view.setAutoSizeTextTypeUniformWithPresetSizes(presets, mUnit);
    }

    @DoNotInline
    public static int getAutoSizeStep(TextView view) {
        // Returns the step the view currently uses for uniform auto-size.
        return view.getAutoSizeStepGranularity();
    }
}
