package com.github.tvbox.osc.quickjs.method;

import android.util.Log;

import com.whl.quickjs.wrapper.QuickJSContext;
import com.whl.quickjs.wrapper.QuickJSObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import unnamed.JsFunctionBridge;
import unnamed.OkHttpHelper;

/**
 * The global functions a JavaScript spider can call: each public instance method below is bound
 * by name onto the script's global object.
 */
public class Global {
    public final QuickJSContext context;

    public Global(QuickJSContext context) {
        this.context = context;
        QuickJSObject global = context.getGlobalObject();
        // Only methods declared in this class are bound, and the static invoke is skipped.
        // Reflection gives no fixed method order, so two public methods sharing one name would
        // leave either one bound.
        for (Method method : Global.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())) {
                global.setProperty(method.getName(), new JsFunctionBridge(this, method));
            }
        }
    }

    /** Calls one of the bound methods with the script's arguments fitted to its parameter types. */
    public static Object invoke(Global global, Method method, Object[] args) {
        return QuickJSObject.宝盒完全免费(method, global, args);
    }

    /** Writes a line to the log. */
    public void log(String message) {
        // String.valueOf turns a null message from a script into the text "null", so Log.d never
        // receives null.
        Log.d("QuickJS", String.valueOf(message));
    }

    /** Fetches a URL as text; null when the request fails. */
    public String req(String url) {
        return OkHttpHelper.fetchText(url, new HashMap());
    }
}
