// Stand-in for EasyFloat's OnFloatCallbacks (com.lzf.easyfloat, not served): events of a floating
// window; each has an empty default so an implementer overrides only what it needs.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {

    /**
     * Empty defaults here; EasyFloat's are abstract.
     */
    default void createdResult(boolean isCreated, String msg, View view) {
    }

    default void show(View view) {
    }

    default void hide(View view) {
    }

    default void dismiss() {
    }

    default void touchEvent(View view, MotionEvent event) {
    }

    default void drag(View view, MotionEvent event) {
    }

    default void dragEnd(View view) {
    }
}
