// Stand-in for pyramid's Loader (com.undcover.freedom.pyramid, not served): would start Python
// and load a spider script. No Python runtime is served, so spider() gives a spider that answers
// as an empty source.
package com.undcover.freedom.pyramid;

import android.content.Context;

public class Loader {

    public Loader() {
    }

    public Spider spider(Context context, String api) {
        return new Spider(api);
    }
}
