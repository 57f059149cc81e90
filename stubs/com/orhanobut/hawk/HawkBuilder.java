// Stand-in for Hawk's builder (com.orhanobut:hawk, not served): build() opens the
// SharedPreferences file the Hawk stand-in keeps its values in.
package com.orhanobut.hawk;

import android.content.Context;

public final class HawkBuilder {

    private final Context context;

    HawkBuilder(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        this.context = context;
    }

    public void build() {
        Hawk.open(context);
    }
}
