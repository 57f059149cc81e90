/*
 * Wraps a stream so that after mark(limit) the reads, skips and available never go past limit
 * bytes from the mark. The remaining allowance is counted down as bytes are consumed and is
 * cleared by reset, so a later reset stays within the marked range.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After mark(limit), reads stop at limit bytes past the mark, so a later reset cannot fail
 * because the mark was lost.
 */
public final class MarkLimitedStream extends FilterInputStream {
    private static final int UNSET = Integer.MIN_VALUE;
    /**
     * Bytes left before the mark limit; UNSET means no mark is active and there is no cap.
     */
    private int available = UNSET;

    public MarkLimitedStream(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        available = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (bytesToRead(1) == -1) {
            return -1;
        }
        int result = super.read();
        update(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int toRead = (int) bytesToRead(length);
        if (toRead == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, toRead);
        update(read);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        available = UNSET;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long toSkip = bytesToRead(byteCount);
        if (toSkip == -1) {
            return 0;
        }
        long skipped = super.skip(toSkip);
        update(skipped);
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return available == UNSET ? super.available() : Math.min(available, super.available());
    }

    private long bytesToRead(long target) {
        if (available == 0) {
            // Once the allowance is used up the stream acts as ended, so read returns -1 and skip
            // returns 0.
            return -1;
        } else if (available != UNSET && target > available) {
            // For example, after mark(10) and 7 bytes read, a request for 8 bytes is cut to 3.
            return available;
        }
        return target;
    }

    private void update(long read) {
        // A result of -1 means end of stream and consumes nothing from the allowance.
        if (available != UNSET && read != -1) {
            available -= read;
        }
    }
}
