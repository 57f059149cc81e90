package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset subtitle text is decoded with.
 */
public final class CharsetHolder {
    /**
     * UTF-8 is always present on the Java platform, so no charset lookup can fail here.
     */
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
