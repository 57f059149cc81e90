// Stand-in for quickjs-android's QuickJSLoader (com.whl.quickjs, not served): would load the
// native QuickJS library; no native engine is served, so init() only records that it ran.
package com.whl.quickjs.android;

public final class QuickJSLoader {

    private static volatile boolean initialized;

    private QuickJSLoader() {
    }

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
