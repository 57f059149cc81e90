/*
 * Builds one shared OkHttp client on the helper held in OkGoHolder and caches it. The client gets
 * logging switched by the Hawk flag "debug_open", a 50 MiB disk cache, 30-second timeouts and the
 * Dns chosen by initDoh. The resolver is read only at build time, so initDoh must run before the
 * first buildClient(); a later call does not affect a client already built. fetchText reads a URL
 * over HTTP, or from external storage when the URL lies under the local base URL's "file/" path.
 * cancelByTag cancels queued and running calls by tag.
 */
package unnamed;

import android.os.Environment;

import com.github.tvbox.osc.bean.Doh;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;

public final class OkHttpHelper {
    public Dns dnsOverHttps;
    public OkHttpClient client;

    /**
     * Null in gives null out. Each value is cast to String, so a non-String value throws
     * ClassCastException.
     */
    public static HeaderMap toHeaderMap(Map map) {
        if (map == null) {
            return null;
        }
        HeaderMap hm = new HeaderMap();
        for (String key : (Set<String>) map.keySet()) {
            hm.put(key, (String) map.get(key));
        }
        return hm;
    }

    public static OkHttpClient buildClient() {
        OkHttpHelper self = OkGoHolder.helper;
        OkHttpClient cached = self.client;
        // Returns the cached client on later calls, so debug or DNS changes made after the first
        // build are ignored.
        if (cached != null) {
            return cached;
        }
        LoggingInterceptor logInterceptor = new LoggingInterceptor("OkGo");
        Boolean debug = Hawk.get("debug_open", Boolean.FALSE);
        logInterceptor.setLevel(debug ? LogLevel.BODY : LogLevel.NONE);
        logInterceptor.colorLevel = debug ? Level.INFO : Level.OFF;
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(new CommonInterceptor())
                .addNetworkInterceptor(new ResponseDecodeInterceptor())
                .cache(new Cache(new File(AppUtils.ensureCacheSubdir("okgo")), 52428800L))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .dns(self.dnsOverHttps)
                .followRedirects(true);
        OkHttpClient built = b.build();
        self.client = built;
        return built;
    }

    public static void initDoh(Doh bean) {
        OkHttpClient.Builder dohBuilder = new OkHttpClient.Builder();
        String dohDir = AppUtils.ensureCacheSubdir("doh");
        File dohCacheDir = new File(dohDir);
        if (!dohCacheDir.exists()) {
            dohCacheDir.mkdirs();
        }
        OkHttpClient dohClient = dohBuilder.cache(new Cache(dohCacheDir, 104857600L)).build();
        OkHttpHelper self = OkGoHolder.helper;
        DnsOverHttps.Builder builder2 = new DnsOverHttps.Builder();
        if (bean.getUrl().isEmpty()) {
            builder2 = builder2.client(dohClient);
        } else {
            builder2 = builder2.client(dohClient).url(HttpUrl.get(bean.getUrl())).bootstrapDnsHosts(bean.getHosts());
        }
        // An empty DoH URL falls back to the system resolver; otherwise the bean's hosts bootstrap
        // lookup of the DoH server itself. The DoH client gets its own 100 MiB cache.
        self.dnsOverHttps = bean.getUrl().isEmpty() ? Dns.SYSTEM : builder2.build();
    }

    public static String fetchText(String url, HashMap headers) {
        String leaf;
        try {
            if (!url.startsWith(AppHolder.getSettings().getBaseUrl(true) + "file/")) {
                GetRequest getReq = new GetRequest(url);
                HeaderMap headerMap = toHeaderMap(headers);
                getReq.headers(headerMap);
                Response r = getReq.execute();
                // Any status other than 200 closes the response and yields null.
                if (r.code() == 200) {
                    return r.body().string();
                }
                r.close();
                return null;
            }
            // For example, base + "file/a/b.json" maps to <external storage>/a/b.json. A missing
            // file gives null, a read failure gives "", and any other throwable gives null.
            String leaf2 = url.replace(AppHolder.getSettings().getBaseUrl(true) + "file/", "");
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + leaf2);
            if (!file.exists()) {
                return null;
            }
            try {
                leaf = AppUtils.readStreamAsString(new FileInputStream(file));
            } catch (Exception e) {
                leaf = "";
            }
            return leaf;
        } catch (Throwable th) {
            return null;
        }
    }

    public static void cancelByTag(String tag) {
        HttpManager manager = HttpManagerHolder.instance;
        Preconditions.checkNotNull(manager.okHttpClient,
                "please call OkGo.getInstance().setOkHttpClient() first in application!");
        // Queued calls are cancelled before running ones. A null tag throws NullPointerException
        // from tag.equals.
        for (Call call : manager.okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        Preconditions.checkNotNull(manager.okHttpClient,
                "please call OkGo.getInstance().setOkHttpClient() first in application!");
        for (Call call2 : manager.okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call2.request().tag())) {
                call2.cancel();
            }
        }
    }
}
