/*
 * Maps a MIME type to a track type by its top-level prefix, with three application types counted
 * as text; getTrackType gives the same result.
 */
package unnamed;

/**
 * Track types of MIME types: 1 audio, 2 video, 3 text, 4 image, -1 unknown.
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        // Subtitle formats registered under application/ still count as text, e.g.
        // "application/x-subrip" gives 3; all checks are case-sensitive, so "Audio/mp4" gives -1.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml") || mimeType.equals("application/x-ssa")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        return -1;
    }

    public static int getTrackType(String mimeType) {
        return trackTypeOf(mimeType);
    }
}
