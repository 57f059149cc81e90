package unnamed;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * Paint settings used to draw danmaku text, plus the shared measure cache.
 */
public final class PaintState {
    /**
     * One settings object and one measure cache per paint state.
     */
    public final State state = new State();
    public final GlobalCache cache = new GlobalCache();

    public static final class State {
        /**
         * Anti-aliased so text edges are smoothed at any scale.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean fill = true;
        public boolean stroke;
        public boolean shadow;
        public float strokeWidth = 3.5f;
        public boolean alphaEnabled;
        /**
         * 255 is fully opaque on the 0 to 255 alpha scale.
         */
        public int alpha = 255;
        /** Text sizes measured at the old scale, dropped when the scale changes. */
        public final Map<String, Float> pending = new HashMap<>();
        public boolean dirty;
        public float scaleValue = 1.0f;
        public int margin;
    }
}
