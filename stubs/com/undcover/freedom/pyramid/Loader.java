// Stand-in for pyramid's Loader (com.undcover.freedom.pyramid, not served): would start Python
// and load a spider script. No Python runtime is served, so spider() always fails, and the app's
// PyLoader then falls back to its empty spider.
package com.undcover.freedom.pyramid;

import android.content.Context;

public class Loader {

    public Loader() {
    }

    public Spider spider(Context context, String api) {
        throw new UnsupportedOperationException("No Python runtime is available to load " + api);
    }
}
