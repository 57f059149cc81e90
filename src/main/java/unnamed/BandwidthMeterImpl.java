package unnamed;

/**
 * Keeps a bandwidth estimate from the transfers it is told about: each sample (bytes over
 * milliseconds) moves the estimate a fixed share towards the measured rate.
 */
public final class BandwidthMeterImpl implements BandwidthMeter {
    /** Share of a new sample in the estimate. */
    private static final float SAMPLE_WEIGHT = 0.3f;

    public long bitrateEstimate;

    public BandwidthMeterImpl(long initialBitrateEstimate) {
        this.bitrateEstimate = initialBitrateEstimate;
    }

    public synchronized void onTransfer(long bytes, long elapsedMs) {
        if (bytes <= 0 || elapsedMs <= 0) {
            return;
        }
        // Bytes per millisecond times 8000 is bits per second: 1000 bytes in 100 ms gives 80000.
        long sample = bytes * 8000L / elapsedMs;
        // A non-positive estimate takes the sample outright; estimate 100000 and sample 200000
        // give 130000.
        bitrateEstimate = bitrateEstimate <= 0 ? sample
                : (long) (bitrateEstimate + (sample - bitrateEstimate) * SAMPLE_WEIGHT);
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
