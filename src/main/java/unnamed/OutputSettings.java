package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * How markup is written: its charset, the encoder of that charset for the writing thread, and the
 * kind of the charset.
 */
public final class OutputSettings {

    /**
     * Set before a thread's first encoder() call; an encoder already made keeps the old charset.
     */
    public Charset charset = StandardCharsets.UTF_8;

    /**
     * One encoder per thread, because a CharsetEncoder keeps state and must not be shared between
     * threads.
     */
    public final ThreadLocal<CharsetEncoder> encoderRef = new ThreadLocal<>();

    public CharsetKind charsetName;

    public CharsetEncoder encoder() {
        CharsetEncoder encoder = encoderRef.get();
        if (encoder == null) {
            encoder = charset.newEncoder();
            encoderRef.set(encoder);
            // charsetName is set only when a thread makes its encoder, from that encoder's own
            // charset.
            charsetName = CharsetKind.byName(encoder.charset().name());
        }
        return encoder;
    }

    /**
     * Escapes text for markup: &amp; and &lt; always, &gt; outside attributes, &quot; inside them,
     * a no-break space as &amp;nbsp;, and every character the charset cannot hold as a numeric
     * reference.
     */
    public static String escape(String text, OutputSettings settings, boolean inAttribute) {
        CharsetEncoder encoder = settings.encoder();
        // Falls back to looking up the kind when charsetName is still unset.
        CharsetKind kind = settings.charsetName != null ? settings.charsetName : CharsetKind.byName(encoder.charset().name());
        StringBuilder out = new StringBuilder(text.length());
        // Walks code points, not chars, so a surrogate pair counts as one character: U+1F600
        // becomes one reference, not two.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            switch (cp) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    // Inside an attribute only the quote ends the value, so > stays raw there; in
                    // text a " stays raw.
                    out.append(inAttribute ? ">" : "&gt;");
                    break;
                case '"':
                    out.append(inAttribute ? "&quot;" : "\"");
                    break;
                case 0xA0:
                    out.append("&nbsp;");
                    break;
                default:
                    boolean fits;
                    // ASCII holds code points below 0x80, e.g. é (0xE9) becomes &#xe9;; UTF
                    // charsets hold everything, and others ask the encoder.
                    if (kind == CharsetKind.ascii) {
                        fits = cp < 0x80;
                    } else if (kind == CharsetKind.utf) {
                        fits = true;
                    } else {
                        fits = encoder.canEncode(new String(Character.toChars(cp)));
                    }
                    if (fits) {
                        out.appendCodePoint(cp);
                    } else {
                        out.append("&#x").append(Integer.toHexString(cp)).append(';');
                    }
            }
        }
        return out.toString();
    }
}
