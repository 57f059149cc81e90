package unnamed;

import java.io.IOException;

/**
 * Hooks around a stream decode: the buffered stream is fixed up once its size is known, and a
 * read error caught by the wrapper is rethrown after decoding.
 */
public final class DecodeCallbacks {
    public final PooledBufferedStream bufferedStream;
    public final int flags;
    public final ErrorCatchingStream exceptionStream;
    public final boolean fromFile;

    public DecodeCallbacks(PooledBufferedStream bufferedStream, int flags, ErrorCatchingStream exceptionStream, boolean fromFile) {
        this.bufferedStream = bufferedStream;
        this.flags = flags;
        this.exceptionStream = exceptionStream;
        this.fromFile = fromFile;
    }

    /** Throws the read error the wrapper kept, if any. */
    public void onDecodeComplete() throws IOException {
        // Set only when the wrapped stream caught a read error; null means the reads went through.
        IOException e = exceptionStream.exception;
        if (e != null) {
            // Rethrown so a decode over a failed read reports the failure instead of a result.
            throw e;
        }
    }
}
