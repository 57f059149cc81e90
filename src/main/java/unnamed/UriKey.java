/*
 * Wraps a Uri as a cache key whose equality and hash come straight from the Uri.
 */
package unnamed;

import android.net.Uri;

/**
 * Cache key of a load, equal for equal Uris.
 */
public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        // Null is rejected here so that equals and hashCode never have to deal with a null uri.
        if (uri == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "UriKey{uri=" + uri + '}';
    }
}
