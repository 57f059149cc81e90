package unnamed;

import androidx.media3.common.Format;

/**
 * Takes the samples of one track: its format, the sample bytes and each sample's timing.
 */
public interface CodecFactory {

    void setFormat(Format format);

    void appendData(int length, BitBuffer data);

    /**
     * timeUs is in microseconds; cryptoData is passed as a plain Object.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
