package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Marks a stream at its start so it can be read again from there.
 */
public final class StreamRewinder {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;
    public final InputStream stream;
    public final BufferPool pool;

    public StreamRewinder(InputStream stream, BufferPool pool) {
        this.stream = stream;
        this.pool = pool;
        // Marks the current position; reset may fail once more than 5 MiB has been read past it.
        stream.mark(MARK_READ_LIMIT);
    }

    public InputStream rewindAndGet() throws IOException {
        stream.reset();
        return stream;
    }
}
