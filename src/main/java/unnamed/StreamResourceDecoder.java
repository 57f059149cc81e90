/*
 * Acts as one of three decoders chosen by type. Type 0 delegates to another decoder and wraps a
 * non-null result with Resources in a LazyDrawableResource; type 1 accepts android.resource URIs,
 * loads a drawable through a UriDrawableDecoder and converts it to a bitmap resource with a
 * BitmapStore; any other type decodes an InputStream through a BitmapSampler, using a BufferPool
 * for buffering. The meaning of first and second depends on type, and each branch casts them, so
 * they must match it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Combines three decoders in one class, selected by {@link #type}: a decoder
 * whose result is wrapped in a lazily built drawable resource, a decoder for
 * resource URIs and a decoder for input streams.
 */
public final class StreamResourceDecoder implements DataDecoder {
    /** The delegate decoder of the selected variant. */
    public final Object first;
    /** The second dependency of the selected variant. */
    public final Object second;
    /** Selects which decoder variant this instance acts as. */
    public final int type;

    /**
     * Shortcut for type 0: the delegate goes in first and the Resources in second.
     */
    public StreamResourceDecoder(Resources resources, DataDecoder decoder) {
        type = 0;
        second = resources;
        first = decoder;
    }

    public StreamResourceDecoder(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        switch (type) {
            case 0:
                return ((DataDecoder) first).handles(source, options);
            case 1:
                // Only URIs whose scheme is android.resource are accepted; the source must be a
                // Uri or the cast fails.
                return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) source).getScheme());
            default:
                // Stream sources are always accepted.
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (type) {
            case 0: {
                DecodedResource decoded = ((DataDecoder) first).decode(source, width, height, options);
                // A null from the delegate is passed on instead of being wrapped.
                if (decoded == null) {
                    return null;
                }
                return new LazyDrawableResource((Resources) second, decoded);
            }
            case 1: {
                Uri uri = (Uri) source;
                DecodedResource drawableResource = ((UriDrawableDecoder) first).load(uri, options);
                if (drawableResource == null) {
                    return null;
                }
                return DrawableBitmapConverter.convert((BitmapStore) second,
                        ((Drawable) ((DrawableValueResource) drawableResource).get()), width, height);
            }
            default:
                InputStream stream = (InputStream)source;
                final boolean wrapped;
                final PooledBufferedStream is;
                // An already pooled stream is used as is; otherwise it is wrapped, and wrapped
                // records that this call owns the wrapper and must release it.
                if (stream instanceof PooledBufferedStream) {
                    is = (PooledBufferedStream) stream;
                    wrapped = false;
                } else {
                    wrapped = true;
                    is = new PooledBufferedStream(stream, (BufferPool) second);
                }
                // Reuse a recycled error-catching stream when one is available.
                ArrayDeque queue = ErrorCatchingStream.recycled;
                ErrorCatchingStream shared;
                // The recycled queue is shared across decodes, so polling locks on it.
                synchronized (queue) {
                    shared = (ErrorCatchingStream) queue.poll();
                }
                if (shared == null) {
                    shared = new ErrorCatchingStream();
                }
                shared.source = is;
                // The sampler reads through limited, then shared, then the pooled stream.
                final MarkLimitedStream limited = new MarkLimitedStream(shared);
                final DecodeCallbacks callbacks = new DecodeCallbacks(is, 15, shared, false);
                try {
                    BitmapSampler sampler = (BitmapSampler)first;
                    ArrayList items = (ArrayList) sampler.entries;
                    BufferPool pool = sampler.reader;
                    StreamImageReader reader = new StreamImageReader(0);
                    // Reader setup fails fast with this message if the sampler's pool or entry
                    // list is null.
                    AndroidCompatUtils.checkNotNullWithMessage(pool, "Argument must not be null");
                    reader.target = pool;
                    AndroidCompatUtils.checkNotNullWithMessage(items, "Argument must not be null");
                    reader.entries = items;
                    reader.holder = new StreamRewinder(limited, pool);
                    return sampler.decode(reader, width, height, options, callbacks);
                } finally {
                    // The finally block runs on success and on exceptions, resetting the shared
                    // stream and releasing only a wrapper created here, never the caller's stream.
                    shared.reset();
                    if (wrapped) {
                        is.release();
                    }
                }
        }
    }
}
