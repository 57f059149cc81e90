package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream whose buffer is borrowed from a pool; release returns it.
 */
public final class PooledBufferedStream extends BufferedInputStream {
    public final BufferPool pool;
    private byte[] borrowed;

    public PooledBufferedStream(InputStream in, BufferPool pool) {
        // A size of 1 keeps the superclass allocation tiny; the pooled 65536-byte array replaces
        // it.
        super(in, 1);
        this.pool = pool;
        this.borrowed = (byte[]) pool.get(byte[].class, 65536);
        this.buf = borrowed;
    }

    /** Gives the buffer back to the pool; the stream must not be read afterwards. */
    public synchronized void release() {
        if (borrowed != null) {
            pool.release(borrowed);
            borrowed = null;
            // A one-byte buffer rather than null keeps buf non-null after release.
            buf = new byte[1];
        }
    }

    @Override
    public void close() throws IOException {
        // Released before the close, so the buffer goes back even if closing the underlying stream
        // throws.
        release();
        super.close();
    }
}
