package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Reads from source and keeps the first IOException instead of throwing it, so a decoder that
 * swallows errors can still be asked about them. reset() clears it and queues it in recycled
 * for reuse.
 */
public final class ErrorCatchingStream extends InputStream {
    /**
     * Shared by all instances; it is only offered to while holding its own lock.
     */
    public static final ArrayDeque<ErrorCatchingStream> recycled = new ArrayDeque<>(0);

    public InputStream source;
    public IOException exception;

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() {
        // A failure overwrites any earlier exception and reads as end of stream (-1).
        try {
            return source.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return source.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public long skip(long byteCount) {
        try {
            // A failed skip reports 0 bytes skipped.
            return source.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    /** Clears the state and puts this instance back for reuse. */
    @Override
    public void reset() {
        // source is dropped without being closed, so close it first if it must be released.
        exception = null;
        source = null;
        synchronized (recycled) {
            recycled.offer(this);
        }
    }
}
