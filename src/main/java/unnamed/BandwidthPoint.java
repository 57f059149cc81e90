package unnamed;

/**
 * A checkpoint of the adaptive choosers: at totalBandwidth in all, allocatedBandwidth goes to
 * this chooser.
 */
public final class BandwidthPoint {
    public final long totalBandwidth;
    public final long allocatedBandwidth;

    /**
     * Both values are stored as given; their order is not checked.
     */
    public BandwidthPoint(long totalBandwidth, long allocatedBandwidth) {
        this.totalBandwidth = totalBandwidth;
        this.allocatedBandwidth = allocatedBandwidth;
    }
}
