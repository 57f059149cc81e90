package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;

/**
 * Receives one track's samples: the format, the sample bytes and, per sample, its metadata.
 */
public interface TrackOutput {
    void writeBytes(int length, BitBuffer data);

    void appendData(BitBuffer data, int length, int sampleDataPart);

    void setFormat(Format format);

    /** Reads up to length sample bytes from input; returns the count, or -1 at the end. */
    int readData(DataInput input, int length, boolean allowEndOfInput) throws IOException;

    int readSample(DataInput input, int length, boolean allowEndOfInput) throws IOException;

    /**
     * params describes how the sample is encrypted, as TrackOutputParams.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutputParams params);
}
