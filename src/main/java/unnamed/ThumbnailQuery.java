package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the thumbnail row of a media-store item.
 */
public interface ThumbnailQuery {

    /**
     * The returned Cursor holds its rows until it is closed.
     */
    Cursor queryThumbnail(Uri uri);
}
