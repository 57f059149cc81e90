package unnamed;

/**
 * Small media helpers.
 */
public final class Util {
    private Util() {
    }

    /** Playout time of a media duration at the speed, e.g. 20 s of media at speed 2 plays in 10 s. */
    public static long scaleByPlaybackSpeed(long durationUs, float speed) {
        // Speed 1 returns the duration unchanged, skipping the division and rounding.
        if (speed == 1f) {
            return durationUs;
        }
        return Math.round((double) durationUs / speed);
    }
}
