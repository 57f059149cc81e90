/*
 * An immutable value pair compared field by field, so equal bandwidth and equal bitrate make equal
 * checkpoints.
 */
package unnamed;

/**
 * A point of the bandwidth-to-bitrate map: at totalBandwidth the allocated bitrate.
 */
public final class BitrateCheckpoint {
    public final long totalBandwidth;
    public final long bitrate;

    public BitrateCheckpoint(long totalBandwidth, long bitrate) {
        this.totalBandwidth = totalBandwidth;
        this.bitrate = bitrate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitrateCheckpoint)) {
            return false;
        }
        BitrateCheckpoint other = (BitrateCheckpoint) o;
        return totalBandwidth == other.totalBandwidth && bitrate == other.bitrate;
    }

    @Override
    public int hashCode() {
        // The casts keep only the low 32 bits of each long, so values that differ only above bit
        // 31 share a hash; equals still tells them apart.
        return 31 * (int) totalBandwidth + (int) bitrate;
    }
}
