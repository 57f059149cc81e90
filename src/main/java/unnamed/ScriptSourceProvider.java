/*
 * Bridges Spider calls into a QuickJS context. init must run first: it creates the context,
 * installs the module loader and Global, imports the module and calls the script's init. Each
 * later Spider method goes through call, which builds a one-off script around globalThis.__spider
 * and returns text. destroy frees the context and sets it to null.
 */
package unnamed;

import android.content.Context;

import com.github.ralmelia.crawler.Spider;
import com.github.tvbox.osc.quickjs.method.Global;
import com.google.gson.Gson;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A spider written in JavaScript and run on QuickJS. The module at api is imported (its modules
 * come through ModuleBytecodeLoader), its default export is kept as the spider object, and each
 * Spider method calls the export's function of the same purpose with JSON arguments.
 */
public final class ScriptSourceProvider extends Spider {
    /**
     * Encodes Java arguments as JavaScript literals and parses the proxy answer.
     */
    private static final Gson GSON = new Gson();

    public final String key;
    public final String api;
    public final String jar;
    /**
     * Null before init and after destroy; call then fails inside its try and returns "".
     */
    public QuickJSContext context;

    public ScriptSourceProvider(String key, String api, String jar) {
        this.key = key;
        this.api = api;
        this.jar = jar;
    }

    @Override
    public void init(Context androidContext, String extend) {
        context = QuickJSContext.create();
        // The loader is set before any module is evaluated, so the import below and its
        // dependencies resolve through it.
        context.setModuleLoader(new ModuleBytecodeLoader(this));
        new Global(context);
        // api is JSON-encoded into a quoted literal, so api a.js gives import spider from "a.js".
        // The export is kept on globalThis so the plain scripts built by call can reach it.
        context.evaluateModule("import spider from " + GSON.toJson(api) + ";\nglobalThis.__spider = spider;\n", "__init__.js");
        // A null extend is passed to the script as "".
        call("init", extend == null ? "" : extend);
    }

    /** Calls spider.name(args...) and gives its result as text ("" when there is none). */
    private String call(String name, Object... args) {
        // For call("search", "abc", true) the script reads: (function(){var r =
        // globalThis.__spider && globalThis.__spider.search ?
        // globalThis.__spider.search("abc",true) : ''; return typeof r === 'string' ? r :
        // JSON.stringify(r);})(). A missing method yields ''.
        StringBuilder script = new StringBuilder("(function(){var r = globalThis.__spider && globalThis.__spider.")
                .append(name).append(" ? globalThis.__spider.").append(name).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(GSON.toJson(args[i]));
        }
        // Strings pass through unchanged; any other value is turned into JSON text.
        script.append(") : ''; return typeof r === 'string' ? r : JSON.stringify(r);})()");
        try {
            // The script is named key_name, so errors show which spider and method failed.
            Object result = context.evaluate(script.toString(), key + "_" + name);
            return result == null ? "" : result.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    @Override
    public String homeContent(boolean filter) {
        return call("home", filter);
    }

    @Override
    public String homeVideoContent() {
        return call("homeVod");
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        // extend is sent as a JSON object, or as null when the map is null.
        return call("category", tid, pg, filter, extend);
    }

    @Override
    public String detailContent(List<String> ids) {
        // Only the first id reaches the script; a null or empty list sends "".
        return call("detail", ids == null || ids.isEmpty() ? "" : ids.get(0));
    }

    @Override
    public String searchContent(String key, boolean quick) {
        // The parameter shadows the key field only here; call still uses the field to name the
        // script.
        return call("search", key, quick);
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        return call("play", flag, id, vipFlags);
    }

    /** The spider's proxy answer as {code, mime, body}, or null. */
    @Override
    public Object[] proxyLocal(Map<String, String> params) {
        String text = call("proxy", params);
        if (text.isEmpty()) {
            return null;
        }
        try {
            Object[] result = GSON.fromJson(text, Object[].class);
            // Gson reads JSON numbers in an Object[] as Double, so a code of 200 arrives as 200.0
            // and becomes Integer 200. This happens only when there are at least three elements
            // and the first is a number.
            if (result != null && result.length >= 3 && result[0] instanceof Number) {
                result[0] = ((Number) result[0]).intValue();
            }
            return result;
        } catch (Exception e) {
            // Text that is not a JSON array gives null, the same as an empty answer.
            return null;
        }
    }

    @Override
    public void destroy() {
        // After the first destroy the context is null, so a second call does nothing. The script's
        // destroy runs before the context is freed.
        if (context != null) {
            call("destroy");
            context.destroy();
            context = null;
        }
    }
}
