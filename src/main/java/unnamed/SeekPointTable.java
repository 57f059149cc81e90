package unnamed;

/**
 * A seek table: wrapper.primary holds the sample numbers of the points and wrapper.secondary their
 * byte offsets; sampleRate is the sample rate and totalSamples the total sample count.
 */
public final class SeekPointTable {
    public final PlayerWrapper wrapper;
    public final long sampleRate;
    public final long totalSamples;

    public SeekPointTable(long[] sampleNumbers, long[] offsets, long sampleRate, long totalSamples) {
        this.wrapper = new PlayerWrapper(null);
        this.wrapper.primary = sampleNumbers;
        this.wrapper.secondary = offsets;
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The duration in microseconds. */
    public long durationUs() {
        // Multiplies first to keep sub-second precision: 441000 samples at 44100 Hz give 10000000
        // µs. sampleRate must not be 0.
        return totalSamples * 1000000L / sampleRate;
    }
}
