// Stand-in for media3's Format (androidx.media3:media3-common, not served): the immutable
// description of one track (id, language, MIME type, bitrate, sample rate, size...), built from
// the app's FormatBuilder.
package androidx.media3.common;

import java.util.Objects;

import unnamed.FormatBuilder;

public class Format extends u5207u52ffu4ed8u8d39u8d2du4e70 {

    public Format(FormatBuilder builder) {
        super(builder.id, builder.language, builder.sampleMimeType, builder.trackType, builder.trackNumber,
                builder.maxInputSize, builder.bitrate, builder.sampleRate, builder.width, builder.height);
    }

    /** A builder holding this format's values, to make a changed copy. */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.language = language;
        builder.sampleMimeType = sampleMimeType;
        builder.trackType = trackType;
        builder.trackNumber = trackNumber;
        builder.maxInputSize = maxInputSize;
        builder.bitrate = bitrate;
        builder.sampleRate = sampleRate;
        builder.width = width;
        builder.height = height;
        return builder;
    }

    /**
     * This format with the manifest's id, and with the manifest's language and bitrate where this
     * format has none. The same instance when nothing changes.
     */
    public Format withManifestFormatInfo(Format manifestFormat) {
        if (this == manifestFormat) {
            return this;
        }
        FormatBuilder builder = buildUpon();
        // Media3 also merges more fields, such as the label and DRM data; here only the id,
        // language and bitrate are taken.
        builder.id = manifestFormat.id;
        if (builder.language == null) {
            builder.language = manifestFormat.language;
        }
        if (builder.bitrate == NO_VALUE) {
            builder.bitrate = manifestFormat.bitrate;
        }
        Format result = new Format(builder);
        return result.equals(this) ? this : result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Format)) {
            return false;
        }
        Format other = (Format) o;
        return trackType == other.trackType && trackNumber == other.trackNumber
                && maxInputSize == other.maxInputSize && bitrate == other.bitrate
                && sampleRate == other.sampleRate && width == other.width && height == other.height
                && Objects.equals(id, other.id) && Objects.equals(language, other.language)
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, language, sampleMimeType, trackType, trackNumber, maxInputSize, bitrate,
                sampleRate, width, height);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ", " + language + ", " + bitrate + ", "
                + width + "x" + height + ", " + sampleRate + ")";
    }
}
