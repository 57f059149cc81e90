/*
 * Starts the app's local HTTP server once, on a background thread. When AppHolder has no server
 * yet, it builds one on the static LocalWebServer.port, serving bundled raw resources (the index
 * page, stylesheets, scripts and the app icon) through one ServerHandler and an 8-worker pool. It
 * retries on successive ports until start succeeds. The port that finally works stays in
 * LocalWebServer.port and is passed to IjkMediaPlayer.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.StartupTask;
import unnamed.AssetRoute;
import unnamed.WorkerPool;
import unnamed.LocalWebServer;
import unnamed.AppHolder;
import unnamed.ServerHandler;
import unnamed.TaggedHolder;

public class WebTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        AppHolder.appContext = App.instance;
        AppHolder appHolder = AppHolder.getInstance();
        LocalWebServer local = (LocalWebServer) appHolder.server;
        // A server is built only when none is stored yet, so later runs reuse the first one.
        if (local==null) {
            // try successive ports until the server starts
            for (;;) {
                int localPort = LocalWebServer.port;
                Context appContext = AppHolder.appContext;
                LocalWebServer simpleServer = new LocalWebServer(localPort);
                simpleServer.secure = false;
                ArrayList routes = new ArrayList<>();
                simpleServer.routes = routes;
                ArrayList handlers = new ArrayList<>();
                simpleServer.handlers = handlers;
                simpleServer.context = appContext;
                // "/" and "/index.html" map to the same index resource.
                routes.add(new AssetRoute(appContext, "/", "text/html", com.github.tvbox.osc.R.raw.index));
                routes.add(new AssetRoute(appContext, "/index.html", "text/html", com.github.tvbox.osc.R.raw.index));
                routes.add(new AssetRoute(appContext, "/style.css", "text/css", com.github.tvbox.osc.R.raw.style));
                routes.add(new AssetRoute(appContext, "/ui.css", "text/css", com.github.tvbox.osc.R.raw.ui));
                routes.add(new AssetRoute(appContext, "/jquery.js", "application/x-javascript", com.github.tvbox.osc.R.raw.jquery));
                routes.add(new AssetRoute(appContext, "/script.js", "application/x-javascript", com.github.tvbox.osc.R.raw.script));
                routes.add(new AssetRoute(appContext, "/favicon.ico", "image/x-icon", com.github.tvbox.osc.R.drawable.app_icon));
                ServerHandler handler = new ServerHandler();
                handler.server = simpleServer;
                handlers.add(handler);
                local = simpleServer;
                // The server is stored on AppHolder before start, so after failed attempts
                // AppHolder still holds the last one built, which onRetry is called on.
                appHolder.server = simpleServer;
                simpleServer.executor = new WorkerPool(8);
                try {
                    local.start();
                    // The flag is true only when the selected DoH index is above 0, and the port
                    // is the one start just succeeded on.
                    IjkMediaPlayer.setDotPort(TaggedHolder.getSelectedDohIndex() > 0, LocalWebServer.port);
                    break;
                } catch (IOException e) {
                    // An IOException from start moves to the next port. For example, a failure on
                    // 9998 makes the port 9999, and the check below then ends the loop without
                    // another attempt.
                    LocalWebServer.port++;
                    ((LocalWebServer) appHolder.server).onRetry();
                }
                if (LocalWebServer.port >= 9999) {
                    break;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        List<String> dependencies = new ArrayList<>();
        dependencies.add("com.github.tvbox.osc.startup.HawkTask");
        return dependencies;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
