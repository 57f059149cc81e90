/*
 * An immutable text entry whose start and end are Time objects holding milliseconds, built from
 * raw millisecond values in the constructor.
 */
package unnamed;

/**
 * A timed text entry: shown from start to end.
 */
public final class TimedEntry {
    public final Time start;
    public final Time end;
    public final String text;

    public static final class Time {
        public final long millis;

        public Time(long millis) {
            this.millis = millis;
        }
    }

    public TimedEntry(long startMs, long endMs, String text) {
        this.start = new Time(startMs);
        this.end = new Time(endMs);
        this.text = text;
    }
}
