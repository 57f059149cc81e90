/*
 * Forwards both spatializer callbacks, enabled and available, to the held state's update method.
 * It ignores the spatializer and flag arguments.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final StateHolder state;

    public SpatializerListener(StateHolder state) {
        this.state = state;
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        state.update();
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        state.update();
    }
}
