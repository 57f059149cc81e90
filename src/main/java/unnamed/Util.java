package unnamed;

/**
 * Small media helpers.
 */
public final class Util {
    private Util() {
    }

    /** Media duration as played at the speed, e.g. 10 s at speed 2 gives 20 s of media. */
    public static long scaleByPlaybackSpeed(long durationUs, float speed) {
        if (speed == 1f) {
            return durationUs;
        }
        return Math.round((double) durationUs * speed);
    }
}
