// Stand-in for LoadSir (com.kingja.loadsir, not served): keeps the app's state callbacks and
// wraps a registered view or activity page in a LoadService that switches between them.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public final class LoadSir {

    private static volatile LoadSir defaultInstance;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** The LoadSir set up by commit(); an empty one when nothing was committed. */
    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Builder().build();
                }
            }
        }
        return defaultInstance;
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /** Wraps target (a View with a parent, or an Activity's content view) in a LoadService. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof View) {
            view = (View) target;
        } else if (target instanceof Activity) {
            android.view.ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
        } else {
            throw new IllegalArgumentException("LoadSir can register a View or an Activity, not " + target);
        }
        List<Callback> copies = new ArrayList<>();
        for (Callback callback : callbacks) {
            copies.add(callback.copy());
        }
        return new LoadService(view, copies, defaultCallback, onReloadListener);
    }

    public static final class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this setup the one getDefault() returns. */
        public void commit() {
            defaultInstance = build();
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
