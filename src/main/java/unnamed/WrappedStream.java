/*
 * Wraps another Source and forwards each of the five Source methods to it unchanged. The only
 * thing it adds is a segment list, built once with FormatList.copyOf in the constructor and
 * returned as is by getSegments().
 */
package unnamed;

import java.util.List;

public final class WrappedStream implements Source {
    public final FormatList segments;
    public final Source delegate;

    public WrappedStream(Source delegate, List segments) {
        this.delegate = delegate;
        this.segments = FormatList.copyOf(segments);
    }

    @Override
    public final long getLength() {
        return this.delegate.getLength();
    }

    @Override
    public final long getOffset() {
        return this.delegate.getOffset();
    }

    @Override
    public final boolean isEof() {
        return this.delegate.isEof();
    }

    @Override
    public final void seek(long offset) {
        this.delegate.seek(offset);
    }

    @Override
    public final boolean read(ReadBuffer rb) {
        return this.delegate.read(rb);
    }

    public final FormatList getSegments() {
        return this.segments;
    }
}
