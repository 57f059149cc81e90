package unnamed;

import android.view.View;

import java.util.Arrays;

/**
 * A property of a view driven by keyframes: points (position 0..1, value) set with setPoint, read
 * back between the points by straight-line interpolation, and applied to a view by the subclass.
 */
public abstract class PropertyUpdater {
    private float[] positions = new float[0];
    private float[] keyValues = new float[0];

    public void setPoint(int index, float position, float value) {
        if (index >= positions.length) {
            // Both arrays grow together so they keep equal lengths; skipped slots are filled with
            // 0.
            positions = Arrays.copyOf(positions, index + 1);
            keyValues = Arrays.copyOf(keyValues, index + 1);
        }
        positions[index] = position;
        keyValues[index] = value;
    }

    /** The value at position t; before the first point and after the last the end values hold. */
    public float interpolate(float t) {
        int n = positions.length;
        if (n == 0) {
            return 0f;
        }
        if (t <= positions[0]) {
            return keyValues[0];
        }
        // The scan takes the first point at or past t, so points must be set in ascending position
        // order.
        for (int i = 1; i < n; i++) {
            if (t <= positions[i]) {
                float span = positions[i] - positions[i - 1];
                // Two points at one position give the later value and avoid dividing by zero.
                // Points (0,10) and (1,20) at t = 0.25 give 12.5.
                float f = span == 0f ? 1f : (t - positions[i - 1]) / span;
                return keyValues[i - 1] + f * (keyValues[i] - keyValues[i - 1]);
            }
        }
        return keyValues[n - 1];
    }

    public abstract void applyAlpha(View view, float percentage);
}
