/*
 * Decides whether a file extension names one of a fixed set of video, audio, disc-image or
 * playlist formats; the match ignores case and a null extension is never a media file.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells playable media files by their extension.
 */
public final class MediaFileUtils {
    /**
     * Lower-case extensions without a leading dot, so "MP4" matches after lowering but ".mp4" does
     * not.
     */
    private static final Set<String> MEDIA_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "mkv", "avi", "rmvb", "rm", "wmv", "flv", "mov", "m4v", "mpg", "mpeg", "ts",
            "m2ts", "webm", "3gp", "vob", "iso", "m3u8", "mp3", "flac", "aac", "m4a", "wav", "ogg",
            "ape", "wma"));

    private MediaFileUtils() {
    }

    public static boolean isMediaFile(String fileType) {
        return fileType != null && MEDIA_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }
}
