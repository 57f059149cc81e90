package unnamed;

/**
 * A seek table: wrapper.primary holds the sample numbers of the points and wrapper.secondary their
 * byte offsets; scale is the sample rate and size the total sample count.
 */
public final class ValueSource {
    public final PlayerWrapper wrapper;
    public final long scale;
    public final long size;

    public ValueSource(long[] sampleNumbers, long[] offsets, long scale, long size) {
        this.wrapper = new PlayerWrapper(null);
        this.wrapper.primary = sampleNumbers;
        this.wrapper.secondary = offsets;
        this.scale = scale;
        this.size = size;
    }

    /** The duration in microseconds. */
    public long currentValue() {
        return size * 1000000L / scale;
    }
}
