/*
 * Turns the two parts of a WebVTT cue into data. parseTag scans a settings string for name:value
 * pairs and writes line, position, size and alignment onto a CueBuilder. parseText strips markup
 * tags from the cue text and then decodes four entities. Neither method keeps state between calls.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads WebVTT cue settings ("line:0 position:50% size:35% align:start") and cue text (markup
 * tags dropped, entities decoded).
 */
public final class SubtitleParser {
    /** One setting, name:value. */
    public static final Pattern pattern = Pattern.compile("(\\S+?):(\\S+)");
    /**
     * Any span from < to the next >, end tags included, such as <b> or </i>; the text between the
     * tags stays.
     */
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private SubtitleParser() {
    }

    /**
     * Settings are applied in order, so a repeated name keeps its last valid value. Unknown names
     * are ignored, and a bad value leaves its builder field as it was.
     */
    public static void parseTag(String settings, CueBuilder builder) {
        Matcher matcher = pattern.matcher(settings);
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = matcher.group(2);
            try {
                if ("line".equals(name)) {
                    String line = value.split(",")[0];
                    if (line.endsWith("%")) {
                        builder.line = percent(line);
                        builder.lineIsPercent = true;
                    } else {
                        // A bare number is a line index, such as "line:-1"; a non-integer like
                        // "1.5" throws and only this setting is skipped.
                        builder.line = Integer.parseInt(line);
                        builder.lineIsPercent = false;
                    }
                } else if ("position".equals(name)) {
                    builder.position = percent(value.split(",")[0]);
                } else if ("size".equals(name)) {
                    builder.size = percent(value);
                } else if ("align".equals(name)) {
                    builder.textAlignment = alignment(value);
                }
            } catch (NumberFormatException ignored) {
                // A malformed setting is skipped; the others still apply.
            }
        }
    }

    private static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // Divides by 100 with no range check, so "50%" gives 0.5 and "150%" gives 1.5.
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    private static int alignment(String value) {
        switch (value.toLowerCase(Locale.ROOT)) {
            case "start":
            case "left":
                return CueBuilder.ALIGN_START;
            case "end":
            case "right":
                return CueBuilder.ALIGN_END;
            default:
                return CueBuilder.ALIGN_CENTER;
        }
    }

    /**
     * The visible text of a cue; id and styles are not used for plain text.
     */
    public static CharSequence parseText(String id, String markup, List styles) {
        // Tags go before entities are decoded, so an encoded &lt;b&gt; comes out as literal <b>
        // text.
        String text = TAG.matcher(markup).replaceAll("");
        // &amp; is decoded last; decoding it first would turn "&amp;lt;" into "<" instead of
        // "&lt;".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
