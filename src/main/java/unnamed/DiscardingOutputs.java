/*
 * Provides a track output that consumes whatever it is handed, so a reader advances past a track
 * while keeping none of it; format and sample metadata are ignored.
 */
package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;

/**
 * Outputs that keep nothing.
 */
public final class DiscardingOutputs {
    private DiscardingOutputs() {
    }

    /** A TrackOutput that reads and drops every byte it is given. */
    public static final class DiscardingTrackOutput implements TrackOutput {
        /**
         * Reused read buffer; what lands in it is overwritten on the next read and never looked
         * at.
         */
        private final byte[] scratch = new byte[4096];

        @Override
        public void writeBytes(int length, BitBuffer data) {
            data.skipBytes(length);
        }

        @Override
        public void appendData(BitBuffer data, int length, int sampleDataPart) {
            data.skipBytes(length);
        }

        @Override
        public void setFormat(Format format) {
        }

        @Override
        public int readData(DataInput input, int length, boolean allowEndOfInput) throws IOException {
            // At most 4096 bytes go per call, so a length of 10000 consumes up to 4096 and the
            // returned count tells how many were taken.
            int read = input.read(scratch, 0, Math.min(scratch.length, length));
            // End of input comes back as -1 only when allowEndOfInput is set; otherwise it is an
            // EOFException.
            if (read == -1 && !allowEndOfInput) {
                throw new java.io.EOFException();
            }
            return read;
        }

        @Override
        public int readSample(DataInput input, int length, boolean allowEndOfInput) throws IOException {
            return readData(input, length, allowEndOfInput);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutputParams params) {
        }
    }
}
