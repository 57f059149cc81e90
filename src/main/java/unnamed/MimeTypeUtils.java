/*
 * True only for a non-null MIME type with the "image/" prefix; the match is case-sensitive.
 */
package unnamed;

/**
 * Checks on MIME types.
 */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static boolean isImageFormat(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
