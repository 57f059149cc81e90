package unnamed;

/**
 * Estimates the available network bandwidth.
 */
public interface BandwidthEstimator {
    /** The estimate in bits per second. */
    long getBitrateEstimate();
}
