/*
 * Opens the stream behind a content Uri through the context's content resolver. Callers always get
 * either an open stream or an IOException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content Uri through the content resolver.
 */
public final class UriDataFetcher extends UriFetcher {
    public final int type;
    public final Context context;
    public final Uri uri;

    public UriDataFetcher(int type, Context context, Uri uri) {
        this.type = type;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public InputStream open() throws IOException {
        // The resolver can hand back null instead of throwing. Turning that into
        // FileNotFoundException means callers never have to check for null and can treat it like
        // any other open failure.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return stream;
    }
}
