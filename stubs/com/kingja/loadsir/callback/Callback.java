// Stand-in for LoadSir's page-state Callback (com.kingja.loadsir, not served): one state view
// (loading, empty, error...) built from the layout onCreateView() names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    /** Told when the user taps a state view that does not handle the tap itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout resource of this state's view. */
    protected abstract int onCreateView();

    /** A copy of this callback (same class, fresh view), so each registered page has its own. */
    public Callback copy() {
        try {
            // A fresh instance from the no-argument constructor, so field values set on the
            // original are lost; LoadSir's Callback copies by serialization.
            return getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Callback needs a no-argument constructor: " + getClass().getName(), e);
        }
    }

    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(Callback.this.context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        onViewCreate(context, view);
        rootView = view;
        return view;
    }

    /** Returns true when the tap was handled here and the reload listener must not run. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** Called when this state's view is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when this state's view is hidden again. */
    public void onDetach() {
    }

    public Context getContext() {
        return context;
    }
}
