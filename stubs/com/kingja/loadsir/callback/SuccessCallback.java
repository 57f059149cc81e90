// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir, not served): the state that shows
// the registered page's own view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public final class SuccessCallback extends Callback {

    private final View successView;

    public SuccessCallback(View successView, Context context, OnReloadListener onReloadListener) {
        this.successView = successView;
        setCallback(context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    /** The page's own view, left as it is (no click handling added). */
    @Override
    public View getRootView() {
        return successView;
    }

    @Override
    public Callback copy() {
        return this;
    }
}
