package com.github.ralmelia.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the site crawlers ("spiders") of type-3 sources. Each content method answers with the
 * source's JSON text; this base answers as an empty source does.
 */
public abstract class Spider {

    /**
     * Override this form or the two-argument one. By default the two-argument form drops extend
     * and calls this one.
     */
    public void init(Context context) {
    }

    /**
     * The loaders call this form, passing the site's ext.
     */
    public void init(Context context, String extend) {
        init(context);
    }

    /**
     * An empty answer is the same as no data: AbsXml.fromJson returns null for empty text.
     */
    public String homeContent(boolean filter) {
        return "";
    }

    public String homeVideoContent() {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }

    /** Answers a request the local server forwards to this spider: {code, mime, body}, or null. */
    public Object[] proxyLocal(Map<String, String> params) {
        return null;
    }

    public void destroy() {
    }
}
