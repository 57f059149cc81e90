package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream that can be moved to a byte position: source is the open stream, and seek
 * reopens it through the opener when going back.
 */
public final class SeekableInputStream {
    /** Opens the data from its start. */
    public interface Opener {
        InputStream open() throws IOException;
    }

    private final Opener opener;
    public InputStream source;
    private long position;

    public SeekableInputStream(Opener opener) throws IOException {
        this.opener = opener;
        this.source = opener.open();
    }

    public void seek(long target) throws IOException {
        // Streams only move forward, so going back reopens from the start and skips again.
        if (target < position) {
            source.close();
            source = opener.open();
            position = 0;
        }
        while (position < target) {
            long skipped = source.skip(target - position);
            // skip may return 0 before the end; reading one byte tells a stall apart from the end.
            if (skipped <= 0) {
                if (source.read() == -1) {
                    // Throws with position left at the bytes actually passed.
                    throw new IOException("seek past the end");
                }
                skipped = 1;
            }
            position += skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = source.read(buffer, offset, length);
        // At the end read gives -1 and position stays as it is.
        if (read > 0) {
            position += read;
        }
        return read;
    }

    public void close() throws IOException {
        source.close();
    }
}
