/*
 * Forwards sample data, formats and sample metadata to a replaceable delegate track output.
 * Incoming formats are merged with the format given at construction before being recorded and
 * passed on. Once a sample's time reaches timeUs, sampleMetadata points the delegate at a
 * discarding output for the rest of the stream. Reads pass through readData and readSample to the
 * delegate.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import java.io.IOException;

public final class ProxyTrackOutput implements TrackOutput {
    /**
     * Starts null and must be assigned before any write, format or metadata call; the time switch
     * later replaces it with sampleDataQueue.
     */
    public TrackOutput delegate;
    public Format format;
    public final Format initialFormat;
    public long timeUs;
    public final DiscardingOutputs.DiscardingTrackOutput sampleDataQueue = new DiscardingOutputs.DiscardingTrackOutput();
    public final int sampleStreamId;

    public ProxyTrackOutput(int streamId, int trackType, Format format) {
        this.sampleStreamId = streamId;
        this.initialFormat = format;
    }

    @Override
    public final void writeBytes(int length, BitBuffer data) {
        // Goes through SampleDataWriter with this proxy rather than straight to the delegate,
        // unlike appendData.
        SampleDataWriter.write(this, data, length);
    }


    @Override
    public final void appendData(BitBuffer data, int length, int sampleDataPart) {
        this.delegate.writeBytes(length, data);
    }

    @Override
    public final void setFormat(Format format) {
        Format format2 = this.initialFormat;
        if (format2 != null) {
            // Adds the manifest details of the construction-time format to the incoming one; with
            // no such format the incoming one is used as is.
            format = format.withManifestFormatInfo(format2);
        }
        this.format = format;
        this.delegate.setFormat(format);
    }

    @Override
    public final int readData(DataInput dataInput, int length, boolean allowEndOfInput) throws IOException {
        return readSample(dataInput, length, allowEndOfInput);
    }

    @Override
    public final int readSample(DataInput dataInput, int sizeHint, boolean allowEndOfInput) throws IOException {
        return delegate.readData(dataInput, sizeHint, allowEndOfInput);
    }


    @Override
    public final void sampleMetadata(long sampleTimeUs, int flags, int size, int offset, TrackOutputParams trackParams) {
        long switchTimeUs = this.timeUs;
        // C.TIME_UNSET turns the switch off. Otherwise the first sample at or
        // after timeUs redirects this and every later sample to sampleDataQueue.
        if (switchTimeUs != C.TIME_UNSET && sampleTimeUs >= switchTimeUs) {
            this.delegate = this.sampleDataQueue;
        }
        this.delegate.sampleMetadata(sampleTimeUs, flags, size, offset, trackParams);
    }
}
