/*
 * Builds the two shared OkHttp clients at startup. First the selected DoH provider is set up and
 * OkHttpHelper's client is given to the HttpManager. Then a second client with logging, retries,
 * redirects and the helper's DNS resolver is built and placed on the OkGoWrapper instance. It
 * reads the debug preference from Hawk, hence its dependency on HawkTask.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import unnamed.StartupTask;
import unnamed.MetadataDecoder;
import unnamed.OkHttpHelper;
import unnamed.TaggedHolder;
import unnamed.HttpManager;
import unnamed.HttpManagerHolder;
import unnamed.OkGoHolder;
import unnamed.LoggingInterceptor;
import unnamed.OkGoWrapper;
import unnamed.LogLevel;
import unnamed.Preconditions;

public class OkGoTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // The selected DoH provider is set up before the shared client is built on it, and that
        // client becomes the request manager's.
        OkHttpHelper.initDoh(TaggedHolder.getSelectedDoh());
        HttpManager manager = HttpManagerHolder.instance;
        OkHttpClient client = OkHttpHelper.buildClient();
        Preconditions.checkNotNull(client, "okHttpClient == null");
        // Requests (GetRequest) run on this client.
        manager.okHttpClient = client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor("OkExoPlayer");
        // With "debug_open" on, full request and response bodies are logged at INFO; otherwise
        // logging is off entirely.
        Boolean debugMode = Hawk.get("debug_open", false);
        if (debugMode) {
            loggingInterceptor.setLevel(LogLevel.BODY);
            loggingInterceptor.colorLevel = Level.INFO;
        } else {
            loggingInterceptor.setLevel(LogLevel.NONE);
            loggingInterceptor.colorLevel = Level.OFF;
        }
        builder.addInterceptor(loggingInterceptor);
        // Retries on connection failure and follows both ordinary redirects and redirects that
        // switch between HTTP and HTTPS.
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        // Hostnames resolve through OkGoHolder.helper.dnsOverHttps instead of the system resolver.
        builder.dns(OkGoHolder.helper.dnsOverHttps);
        OkGoWrapper.getInstance(App.instance).okHttpClient = builder.build();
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
