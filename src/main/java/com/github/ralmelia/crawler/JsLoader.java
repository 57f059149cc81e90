package com.github.ralmelia.crawler;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ScriptSourceProvider;
import unnamed.TaskDispatcher;

/**
 * Loads the spiders of JavaScript sources (run on QuickJS), kept per site key.
 */
public class JsLoader {
    /**
     * Spiders by site key. Failed loads are not cached, so they are retried on the next call.
     */
    private static final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();

    /**
     * Never returns null. Any failure while building or initialising the spider gives an uncached
     * SpiderNull.
     */
    public static Spider getSpider(String key, String api, String ext, String jar) {
        Spider cached = spiders.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            ScriptSourceProvider spider = new ScriptSourceProvider(key, api, jar);
            spider.init(com.github.tvbox.osc.base.App.instance, ext);
            spiders.put(key, spider);
            return spider;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return new SpiderNull();
    }

    /** Destroys the cached spiders off the calling thread, then empties the cache. */
    public static void clear() {
        for (Spider spider : spiders.values()) {
            TaskDispatcher.execute(spider::destroy);
        }
        // Emptied at once. Destroy calls queued above may still be running when a new spider for
        // the same key is built.
        spiders.clear();
    }
}
