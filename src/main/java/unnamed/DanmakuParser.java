/*
 * Scans the XML text with a regular expression rather than parsing it as a tree. Each matching
 * comment becomes a DanmakuItem, and entries with fewer than four attributes or an unparsable
 * number are skipped.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads danmaku in the XML comment format: one {@code <d p="time,type,size,color,...">text</d>}
 * per comment, time in seconds.
 */
public final class DanmakuParser extends BaseDanmakuParser {
    /**
     * DOTALL lets comment text span lines, and the lazy text group stops at the first closing tag,
     * so neighbouring comments are not merged.
     */
    private static final Pattern ITEM = Pattern.compile("<d\\s+p=\"([^\"]*)\"[^>]*>(.*?)</d>", Pattern.DOTALL);

    public final String source;

    public DanmakuParser(DanmakuContext host, String source) {
        this.host = host;
        this.source = source;
    }

    @Override
    public ParsedDanmakus parse() {
        ParsedDanmakus danmakus = new ParsedDanmakus();
        Matcher matcher = ITEM.matcher(source == null ? "" : source);
        while (matcher.find()) {
            String[] values = matcher.group(1).split(",");
            if (values.length < 4) {
                continue;
            }
            try {
                // Seconds become milliseconds: p="12.5,1,25,..." gives timeMs 12500.
                DanmakuItem item = new DanmakuItem((long) (Float.parseFloat(values[0]) * 1000), unescape(matcher.group(2)));
                item.type = Integer.parseInt(values[1].trim());
                item.textSize = Float.parseFloat(values[2]) / computeScale();
                // OR-ing 0xFF000000 forces full alpha, so a colour value of 16777215 becomes
                // opaque 0xFFFFFFFF.
                item.textColor = (int) Long.parseLong(values[3].trim()) | 0xFF000000;
                danmakus.add(item);
            } catch (NumberFormatException e) {
                // a comment with a broken attribute is left out
            }
        }
        return danmakus;
    }

    /**
     * &amp; is replaced last, so text such as &amp;lt; ends as the literal &lt; instead of being
     * turned into <.
     */
    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
