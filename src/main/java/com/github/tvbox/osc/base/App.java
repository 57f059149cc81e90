/*
 * Serves as the app's Application. It publishes itself through a static field and builds an
 * asynchronous main-looper Handler that post uses. At startup it runs a fixed chain of
 * initialization tasks, then registers LoadSir's loading, empty and error callbacks. On
 * termination it clears the three crawler loaders, releases the server held by AppHolder and
 * clears the cache. post depends on the constructor having run, since it reads instance and its
 * handler.
 */
package com.github.tvbox.osc.base;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.github.ralmelia.crawler.JarLoader;
import com.github.ralmelia.crawler.JsLoader;
import com.github.ralmelia.crawler.PyLoader;
import com.github.tvbox.osc.startup.AutoSizeTask;
import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.startup.HawkTask;
import com.github.tvbox.osc.startup.JsTask;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.startup.PlayerTask;
import com.github.tvbox.osc.startup.WebTask;
import com.kingja.loadsir.core.LoadSir;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.StartupTaskChain;
import unnamed.EmptyCallback;
import unnamed.ReleasableServer;
import unnamed.AppHolder;
import unnamed.StartupInitializer;
import unnamed.LoadingCallback;
import unnamed.AsyncHandlerApi28;
import unnamed.ErrorCallback;
import unnamed.CacheHelper;

public class App extends MultiDexApplication {
    public static App instance;
    public final Handler mainHandler;

    public App() {
        // instance is assigned first, so static post can reach this object once the constructor
        // finishes.
        instance = this;
        Looper mainLooper = Looper.getMainLooper();
        // API 28 and up use the AsyncHandlerApi28 helper; older versions fall through to
        // reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            mainHandler = AsyncHandlerApi28.createAsync(mainLooper);
        } else {
            Handler handler;
            try {
                // Hidden constructor that creates an asynchronous handler
                Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                // The final Boolean.TRUE is the async flag of the hidden constructor.
                handler = constructor.newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                // Fall back to a plain handler on the main looper.
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException ex) {
                // Failures thrown inside the constructor itself are unwrapped: unchecked ones are
                // rethrown as they are, and a checked cause is wrapped in a RuntimeException, so
                // app construction fails instead of falling back.
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else if (cause instanceof Error) {
                    throw (Error) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
            mainHandler = handler;
        }
    }

    public static Boolean enabled = true;

    /**
     * Queues the runnable on the main looper through the handler built in the constructor; calling
     * it before any App exists throws on the null instance.
     */
    public static void post(Runnable runnable) {
        instance.mainHandler.post(runnable);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Tasks are added in a fixed order, HawkTask first and CrashTask last; start receives this
        // Application and returns the initializer that begin and then run drive.
        StartupTaskChain startupTaskManager = new StartupTaskChain();
        startupTaskManager.addTask(new HawkTask());
        startupTaskManager.addTask(new AutoSizeTask());
        startupTaskManager.addTask(new LocalTask());
        startupTaskManager.addTask(new OkGoTask());
        startupTaskManager.addTask(new DatabaseTask());
        startupTaskManager.addTask(new PlayerTask());
        startupTaskManager.addTask(new CleanTask());
        startupTaskManager.addTask(new JsTask());
        startupTaskManager.addTask(new WebTask());
        startupTaskManager.addTask(new CrashTask());
        StartupInitializer initializer = startupTaskManager.start(this);
        initializer.begin();
        initializer.run();
        // LoadSir callbacks are registered only after the startup chain returns from run.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .commit();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Each loader's static clear runs before the server and cache teardown; PyLoader.clear
        // hands spider destruction to TaskDispatcher.
        JarLoader.clear();
        JsLoader.clear();
        PyLoader.clear();
        ReleasableServer server = (ReleasableServer) AppHolder.getInstance().server;
        // A null server is skipped, and release runs only while pending is true.
        if (server != null) {
            if (server.pending) {
                server.release();
            }
            // a released server is no longer held, so the next start makes a new one
            AppHolder.getInstance().server = null;
        }
        CacheHelper.clearCache();
    }
}
