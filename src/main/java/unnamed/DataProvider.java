package unnamed;

import android.net.Uri;

/**
 * Sets the link of a content description being built, and builds it.
 */
public interface DataProvider {
    void setUri(Uri uri);

    BuiltContentInfo build();
}
