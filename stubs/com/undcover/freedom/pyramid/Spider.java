// Stand-in for pyramid's Spider (com.undcover.freedom.pyramid, not served): a source crawler
// written in Python. It keeps its script address and extra setting; with no Python runtime served
// it adds nothing to the app's base Spider, whose methods answer as for an empty source.
package com.undcover.freedom.pyramid;

import android.content.Context;

public class Spider extends com.github.ralmelia.crawler.Spider {

    private final String api;
    private String extend;

    public Spider(String api) {
        this.api = api;
    }

    @Override
    public void init(Context context, String extend) {
        super.init(context, extend);
        this.extend = extend;
    }

    public String getApi() {
        return api;
    }

    public String getExtend() {
        return extend;
    }
}
