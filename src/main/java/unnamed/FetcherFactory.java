/*
 * Builds fetchers that open a media-store thumbnail as a file stream. The query turns the Uri into
 * a cursor whose first column in the first row holds the thumbnail's path. That file is opened
 * only if it exists and is not empty.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetchers of media-store thumbnails: the query gives the thumbnail's file path.
 */
public final class FetcherFactory {

    public static BaseFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        return new BaseFetcher() {
            @Override
            public InputStream open() throws IOException {
                String path = null;
                // The query runs on each open, not when the fetcher is made, so every open sees
                // the current rows.
                Cursor cursor = query.queryThumbnail(uri);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(0);
                        }
                    } finally {
                        // Closing in finally releases the cursor even when reading the column
                        // throws.
                        cursor.close();
                    }
                }
                // A null cursor, an empty result and a null or empty path all end here as
                // FileNotFoundException.
                if (TextUtils.isEmpty(path)) {
                    throw new FileNotFoundException("No thumbnail for " + uri);
                }
                File file = new File(path);
                // A zero-length file counts as missing, so callers never get an empty stream.
                if (!file.exists() || file.length() <= 0) {
                    throw new FileNotFoundException("Thumbnail file missing for " + uri);
                }
                return new FileInputStream(file);
            }
        };
    }
}
