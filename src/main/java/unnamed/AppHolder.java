package unnamed;

import android.app.Application;
import android.content.Context;

import com.github.tvbox.osc.base.App;

/**
 * The app's local web server holder (one shared instance, reached through getInstance,
 * getContext or getSettings) and, built with an owner and a kind, a callback handed to a request
 * or a permission check for that owner.
 */
public final class AppHolder implements PermissionResultListener {

    /**
     * The shared instance has no owner and kind 0, so onStoragePermission never shows anything for
     * it.
     */
    private static final AppHolder INSTANCE = new AppHolder(null, 0);

    /** The application context the server runs with. */
    public static Context appContext;

    /** The running local web server, or null before it starts. */
    public Object server;

    /** The owner this callback reports to. */
    public final Object dispatch;

    public final int kind;

    public AppHolder(Object dispatch, int kind) {
        this.dispatch = dispatch;
        this.kind = kind;
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * getContext and getSettings return the same instance as getInstance.
     */
    public static AppHolder getContext() {
        return INSTANCE;
    }

    public static AppHolder getSettings() {
        return INSTANCE;
    }

    public static Application getApp() {
        return App.instance;
    }

    /** "http://host:port/" of the local server; host is the loopback address when local. */
    public String getServerAddress(boolean local) {
        if (server instanceof LocalWebServer) {
            return ((LocalWebServer) server).getServerAddress(local);
        }
        // When server is not a LocalWebServer, null included, this uses loopback and the static
        // port whatever local says.
        return "http://127.0.0.1:" + LocalWebServer.port + "/";
    }

    public String getBaseUrl(boolean local) {
        return getServerAddress(local);
    }

    /** Kind 23 (the live URL dialog's storage button) confirms a granted storage permission. */
    @Override
    public void onStoragePermission(boolean granted) {
        if (kind == 23 && granted) {
            ToastUtils.showToast("已获得存储权限");
        }
    }
}
