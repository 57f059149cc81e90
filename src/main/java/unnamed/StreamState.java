/*
 * Mutable per-stream record that ties a source and listener to a 64-byte buffer, with a position
 * and ready, closed and eof flags.
 */
package unnamed;

public final class StreamState {
    public final Source source;
    public final Listener listener;
    public final Buffer buffer;
    public long position;
    public boolean ready;
    public boolean closed;
    public boolean eof;

    public StreamState(Source source, Listener l) {
        this.source = source;
        this.listener = l;
        buffer = new Buffer(new byte[64], 64);
    }
}
