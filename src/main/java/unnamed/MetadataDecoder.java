package unnamed;

import android.content.Context;

import androidx.media3.common.Metadata;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Base of the metadata decoders: decode(InputBuffer) hands the sample's bytes to the subclass.
 * Also holds the XmlPullParser helpers used to read XMP metadata, and the m3u8 cache path.
 */
public abstract class MetadataDecoder {

    public final Metadata decode(InputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        // A buffer with no data yields no metadata rather than an error.
        if (buffer == null) {
            return null;
        }
        return decode(inputBuffer, buffer);
    }

    public abstract Metadata decode(InputBuffer inputBuffer, ByteBuffer buffer);

    /** Directory of the cached (rewritten) m3u8 playlists. */
    public static String getCachePath(Context context) {
        // The external cache is null when shared storage is unavailable, so the internal cache is
        // the fallback.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        // The directory itself is not created here.
        return new File(root, "m3u8").getAbsolutePath();
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        // Checks the current event only and compares the name exactly.
        return parser.getEventType() == XmlPullParser.START_TAG && name.equals(parser.getName());
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && name.equals(parser.getName());
    }

    /** The value of the current tag's attribute with this name, or null. */
    public static String readTextTag(XmlPullParser parser, String attributeName) {
        // Returns the first attribute with this name; the match is exact and case-sensitive.
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(attributeName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /** Parses an HTML page into its document tree. */
    public static DocumentNode parse(String html) {
        HtmlTreeBuilder tokenizer = new HtmlTreeBuilder();
        new MultiHolder(tokenizer).parseHtml(html, null, "");
        // Relies on the builder's current node being the document once parsing ends, or the cast
        // throws.
        return (DocumentNode) tokenizer.current;
    }

    /** Checks a selector query is not empty. */
    public static void setSelector(String query) {
        // Null counts as empty; a query of only spaces passes.
        if (query == null || query.isEmpty()) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    /** Checks a selector compiled. */
    public static void bindElements(ElementList selector) {
        // Only null is refused.
        if (selector == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }
}
