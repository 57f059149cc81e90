package unnamed;

import androidx.media3.common.Format;

/**
 * A track output that keeps nothing: sample bytes are skipped.
 */
public class DiscardingTrackOutput implements CodecFactory {

    @Override
    public void setFormat(Format format) {
    }

    @Override
    public void appendData(int length, BitBuffer data) {
        // Skipping still moves data past the sample, so the next read starts after it.
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
