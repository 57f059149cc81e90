package unnamed;

import java.util.List;

/**
 * Chooses, among tracks of different bitrates, the best one the bandwidth share of this chooser
 * allows. The share comes from the checkpoints: at each total bandwidth, how much goes to this
 * chooser when several adapt at once.
 */
public final class AdaptiveTrackChooser extends BaseTrackChooser {
    public final BandwidthEstimator bandwidth;
    public final long minDurationForQualityIncreaseMs;
    public final long maxDurationForQualityDecreaseMs;
    public final long minDurationToRetainAfterDiscardMs;
    public final int maxWidth;
    public final int maxHeight;
    public final float bandwidthFraction;
    public final float bufferFraction;
    public final FrozenList checkpoints;
    public final TimeSource clock;

    public AdaptiveTrackChooser(SelectionGroup group, int[] tracks, BandwidthEstimator bandwidth,
                                long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs,
                                long minDurationToRetainAfterDiscardMs, int maxWidth, int maxHeight,
                                float bandwidthFraction, float bufferFraction, FrozenList checkpoints, TimeSource clock) {
        super(group, tracks);
        this.bandwidth = bandwidth;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = Math.max(minDurationToRetainAfterDiscardMs, minDurationForQualityIncreaseMs);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.bandwidthFraction = bandwidthFraction;
        this.bufferFraction = bufferFraction;
        this.checkpoints = checkpoints;
        this.clock = clock;
    }

    /**
     * Adds to every non-null builder a checkpoint of the summed bandwidth and that chooser's
     * share of it.
     */
    public static void addCheckpoint(List<FrozenListBuilder> builders, long[] allocation) {
        long total = 0L;
        for (long value : allocation) {
            total += value;
        }
        for (int i = 0; i < builders.size(); i++) {
            FrozenListBuilder builder = builders.get(i);
            if (builder != null) {
                builder.add(new BandwidthPoint(total, allocation[i]));
            }
        }
    }

    /**
     * This chooser's share of the total, interpolated between the two checkpoints around it.
     */
    long allocatedBandwidth(long total) {
        if (checkpoints.isEmpty()) {
            return total;
        }
        int i = 1;
        while (i < checkpoints.size() - 1 && ((BandwidthPoint) checkpoints.get(i)).totalBandwidth < total) {
            i++;
        }
        if (i >= checkpoints.size()) {
            return ((BandwidthPoint) checkpoints.get(checkpoints.size() - 1)).allocatedBandwidth;
        }
        BandwidthPoint prev = (BandwidthPoint) checkpoints.get(i - 1);
        BandwidthPoint next = (BandwidthPoint) checkpoints.get(i);
        if (next.totalBandwidth == prev.totalBandwidth) {
            return next.allocatedBandwidth;
        }
        float fraction = (float) (total - prev.totalBandwidth) / (next.totalBandwidth - prev.totalBandwidth);
        return prev.allocatedBandwidth + (long) (fraction * (next.allocatedBandwidth - prev.allocatedBandwidth));
    }

    /**
     * The highest-bitrate track the allocated bandwidth covers, or the lowest one when none fits.
     */
    @Override
    public int getSelectedIndex() {
        long allowed = allocatedBandwidth((long) (bandwidth.getBitrateEstimate() * bandwidthFraction));
        int best = -1;
        int lowest = 0;
        for (int i = 0; i < tracks.length; i++) {
            long bitrate = group.formats[tracks[i]].bitrate;
            if (bitrate < group.formats[tracks[lowest]].bitrate) {
                lowest = i;
            }
            if (bitrate <= allowed && (best < 0 || bitrate > group.formats[tracks[best]].bitrate)) {
                best = i;
            }
        }
        return best >= 0 ? best : lowest;
    }
}
