package unnamed;

/**
 * The timing of an automatic scroll: it ramps up from startTime; stopTime is the time it was
 * stopped (-1 while running), after which it ramps down over rampDownMs. progress is the value
 * held at the stop. getInterpolation gives the position on that curve for a time; progressScale
 * turns the speed into pixels per ms.
 */
public class Scroller {
    public long startTime = Long.MIN_VALUE;
    /**
     * Any negative value means the scroll is still running.
     */
    public long stopTime = -1L;
    public long lastTime;
    public float progress;
    public float progressScale = 1.0f;
    public long rampDownMs = 500L;
    public long rampUpMs = 500L;

    /**
     * Rises from 0 to 0.5 over rampUpMs after the start.
     */
    public float getInterpolation(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            // With rampUpMs 500, 250 ms after the start gives 0.25; from 500 ms on it stays at
            // 0.5.
            return clamp((now - startTime) / (float) rampUpMs) * 0.5f;
        }
        // After the stop the value moves from (1 - progress) towards 1 over rampDownMs.
        return (1f - progress) + progress * clamp((now - stopTime) / (float) rampDownMs);
    }

    private static float clamp(float value) {
        // Limits the value to 0..1.
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
