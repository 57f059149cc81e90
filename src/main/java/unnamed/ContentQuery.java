package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Thumbnail lookup for media-store videos: the mini-kind thumbnail of the video named by the
 * Uri's last path segment.
 */
public final class ContentQuery implements ThumbnailQuery {
    private static final String[] PROJECTION = {"_data"};
    public final ContentResolver contentResolver;
    public final int type;

    public ContentQuery(ContentResolver contentResolver, int type) {
        this.contentResolver = contentResolver;
        this.type = type;
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The last path segment is used as the video id; a Uri without segments passes null.
        String[] selectionArgs = {uri.getLastPathSegment()};
        // The id is bound through "?", so it is never parsed as SQL. The caller must close the
        // returned cursor, which may be null.
        return contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                "kind = 1 AND video_id = ?", selectionArgs, null);
    }
}
