/*
 * Keeps one shared cache of script spiders keyed by caller-chosen strings. On first request for a
 * key it builds the spider through a pyramid Loader and initialises it with the ext string. The
 * key of the last newly created spider is remembered so proxyInvoke can route to it. clear hands
 * every cached spider's destroy to a dispatcher, then empties the cache.
 */
package com.github.ralmelia.crawler;

import com.github.tvbox.osc.base.App;
import com.undcover.freedom.pyramid.Loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TaskDispatcher;

public class PyLoader {

    private Loader loader;

    private final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();

    private static volatile PyLoader sInstance;

    /**
     * Updated only when getSpider creates a spider; cache hits leave it unchanged.
     */
    private String recent;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance.
     */
    public static PyLoader getInstance() {
        if (sInstance == null) {
            synchronized (PyLoader.class) {
                if (sInstance == null) {
                    sInstance = new PyLoader();
                }
            }
        }
        return sInstance;
    }

    public PyLoader() {
        init();
    }

    /**
     * If Loader construction fails, its cause is printed and loader stays null. Every later
     * getSpider call then lands in the catch and returns a SpiderNull.
     */
    private void init() {
        try {
            this.loader = new Loader();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void clear(){
        for(Spider spider : getInstance().spiders.values()){
            // Each destroy is handed to TaskDispatcher, and the map is emptied right after without
            // waiting for those tasks.
            TaskDispatcher.execute(spider::destroy);
        }
        getInstance().spiders.clear();
    }

    public Spider getSpider(String key, String api, String ext) {
        try {
            if(spiders.containsKey(key)){
                return spiders.get(key);
            }
            // A construction or init failure, including one from a null loader, is caught below
            // and nothing is cached, so the next call with this key tries again.
            com.undcover.freedom.pyramid.Spider spider = this.loader.spider(App.instance, api);
            spider.init(App.instance, ext);
            spiders.put(key, spider);
            this.recent = key;
            return spider;
        } catch (Throwable th) {

            th.printStackTrace();
        }
        return new SpiderNull();
    }

    public Object[] proxyInvoke(Map<String, String> params) {
        try {
            // If recent is null, ConcurrentHashMap.get throws; if its spider was cleared, calling
            // proxyLocal on null throws; either way the catch returns null.
            return spiders.get(recent).proxyLocal(params);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }
}
