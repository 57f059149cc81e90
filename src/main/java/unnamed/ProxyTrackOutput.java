package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;

public final class ProxyTrackOutput implements TrackOutput {
    public TrackOutput delegate;
    public Format format;
    public final Format initialFormat;
    public long timeUs;
    public final DiscardingOutputs.DiscardingTrackOutput sampleDataQueue = new DiscardingOutputs.DiscardingTrackOutput();
    public final int sampleStreamId;

    /**
     * delegate starts null and must be set before any write, read or metadata call.
     */
    public ProxyTrackOutput(int streamId, int trackType, Format format) {
        this.sampleStreamId = streamId;
        this.initialFormat = format;
    }

    @Override
    public final void writeBytes(int i, BitBuffer byteBuffer) {
        SampleDataWriter.write(this, byteBuffer, i);
    }


    @Override
    public final void appendData(BitBuffer bitBuffer, int i, int i2) {
        this.delegate.writeBytes(i, bitBuffer);
    }

    @Override
    public final void setFormat(Format format) {
        Format format2 = this.initialFormat;
        if (format2 != null) {
            // The stored and forwarded format always carries initialFormat's manifest info when
            // one was given.
            format = format.withManifestFormatInfo(format2);
        }
        this.format = format;
        this.delegate.setFormat(format);
    }

    @Override
    public final int readData(DataInput dataInput, int i, boolean z) throws IOException {
        return readSample(dataInput, i, z);
    }

    @Override
    public final int readSample(DataInput dataInput, int sizeHint, boolean allowEndOfInput) throws IOException {
        // readData and readSample both end up here; the delegate does the reading.
        return delegate.readData(dataInput, sizeHint, allowEndOfInput);
    }


    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, TrackOutputParams trackParams) {
        long j2 = this.timeUs;
        // The value -9223372036854775807 turns the switch off. Otherwise the first sample at or
        // after timeUs redirects this and every later sample to sampleDataQueue.
        if (j2 != -9223372036854775807L && j >= j2) {
            this.delegate = this.sampleDataQueue;
        }
        this.delegate.sampleMetadata(j, i, i2, i3, trackParams);
    }
}
