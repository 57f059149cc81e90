// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served): puts the registered view
// inside a FrameLayout and shows either that view or one of the state callbacks' views.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

/**
 * Wraps the target in a FrameLayout placed where the target sat in its parent, then switches which
 * child of that layout is visible. Unlike LoadSir, this stub switches on the calling thread
 * instead of posting the switch to the main thread.
 */
public final class LoadService {

    private final FrameLayout loadLayout;
    private final Context context;
    private final List<Callback> callbacks;
    private final SuccessCallback successCallback;
    private Callback current;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.context = target.getContext();
        this.callbacks = callbacks;
        this.loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        for (Callback callback : callbacks) {
            callback.setCallback(context, onReloadListener);
        }
        this.successCallback = new SuccessCallback(target, context, onReloadListener);
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.current = successCallback;
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        show(successCallback);
    }

    /** Shows the view of the registered callback of that class. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                show(callback);
                return;
            }
        }
        throw new IllegalArgumentException("No callback of " + callbackClass + " was added to LoadSir");
    }

    private void show(Callback next) {
        Callback previous = current;
        if (previous == next) {
            return;
        }
        View nextView = next.getRootView();
        if (nextView.getParent() == null) {
            loadLayout.addView(nextView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            // Every other child, the page included, goes GONE here, while LoadSir can leave the
            // page visible under a state view.
            child.setVisibility(child == nextView ? View.VISIBLE : View.GONE);
        }
        current = next;
        previous.onDetach();
        next.onAttach(context, nextView);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current.getClass();
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
