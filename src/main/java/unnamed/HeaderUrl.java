package unnamed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/**
 * An image address with the request headers Glide sends with it.
 */
public final class HeaderUrl extends GlideUrl {

    public HeaderUrl(String url, Headers headers) {
        // Glide compares the url together with its headers, so different headers give different
        // cache keys.
        super(url, headers);
    }
}
