package unnamed;

/**
 * Measures the network bandwidth while media loads.
 */
public interface BandwidthMeter {
    /** The current estimate in bits per second. */
    long getBitrateEstimate();
}
