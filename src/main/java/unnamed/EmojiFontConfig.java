package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * EmojiCompat configuration that downloads its font from the system font provider.
 */
public final class EmojiFontConfig extends FontRequestEmojiCompatConfig {
    public final FontLoader fontLoader;

    public EmojiFontConfig(FontLoader fontLoader) {
        // The super call must come first, so the request is built from the loader before the field
        // is set. A null loader throws here.
        super(fontLoader.context, fontLoader.fontQuery.toFontRequest());
        this.fontLoader = fontLoader;
    }
}
