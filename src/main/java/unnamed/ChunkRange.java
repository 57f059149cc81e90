package unnamed;

/**
 * A point of the bandwidth-to-bitrate map: at timeUs (a total bandwidth) the allocated bitrate.
 */
public final class ChunkRange {
    public final long timeUs;
    public final long bitrate;

    public ChunkRange(long timeUs, long bitrate) {
        this.timeUs = timeUs;
        this.bitrate = bitrate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChunkRange)) {
            return false;
        }
        ChunkRange other = (ChunkRange) o;
        return timeUs == other.timeUs && bitrate == other.bitrate;
    }

    @Override
    public int hashCode() {
        return 31 * (int) timeUs + (int) bitrate;
    }
}
