package unnamed;

/**
 * The bandwidth meter as the track choosers name it.
 */
public interface BandwidthEstimator extends BandwidthMeter {
}
