/*
 * Holds the parsed config as a process-wide singleton. loadConfig gets the text from the disk
 * cache or from fetch. parseJson then rebuilds the sites, live groups, parse services, DoH list
 * and IJK option sets from it, resolving "./" paths against the config's own address. The home
 * site and the selected IJK group come from saved settings when they still match. The channel, IJK
 * and parse getters return the live lists, while getSourceBeanList returns a copy.
 */
package unnamed;

import android.text.TextUtils;

import com.github.ralmelia.crawler.JarLoader;
import com.github.ralmelia.crawler.JsLoader;
import com.github.ralmelia.crawler.PyLoader;
import com.github.ralmelia.crawler.Spider;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Doh;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Response;

/**
 * The loaded config: its sites (one of them the home site), live channel groups and IJK codec
 * option sets. The config comes from the address saved as "api_url", over HTTP through the app's
 * client or from a local file, and the last good copy is cached on disk.
 */
public final class SourceRepository {
    /**
     * volatile lets the double-checked lazy creation in get publish a fully built instance.
     */
    private static volatile SourceRepository instance;

    /**
     * Sites by key, in config order; a duplicate key replaces the earlier site's value but keeps
     * its position.
     */
    private final LinkedHashMap<String, SourceBean> sourceBeanList = new LinkedHashMap<>();
    private final List<LiveChannelGroup> channelGroupList = new ArrayList<>();
    private final List<IJKCode> ijkCodes = new ArrayList<>();
    private final List<ParseBean> parseBeanList = new ArrayList<>();
    private SourceBean mHomeSource;
    /**
     * The config's default jar, used by getCSP; it is null until parseJson runs and empty when the
     * config has no spider field.
     */
    private String spider = null;

    public interface LoadConfigCallback {
        void success();

        void error(String msg);
    }

    public static SourceRepository get() {
        if (instance == null) {
            synchronized (SourceRepository.class) {
                if (instance == null) {
                    instance = new SourceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the config named by "api_url" on the calling thread (callers run it off the main
     * thread). With useCache a cached copy is used when there is one; a failed download also
     * falls back to the cache.
     */
    public void loadConfig(boolean useCache, LoadConfigCallback callback) {
        // An empty address means nothing is configured, so the load stops before touching the
        // cache or the network.
        String apiUrl = Hawk.get("api_url", "");
        if (apiUrl.isEmpty()) {
            callback.error("请先在设置中填写配置地址");
            return;
        }
        // There is one cache file per address, named from its hashCode in hex: a hash of 255 gives
        // config_ff.json, and negative hashes give eight hex digits because toHexString is
        // unsigned.
        File cache = new File(App.instance.getFilesDir().getAbsolutePath() + "/config_" + Integer.toHexString(apiUrl.hashCode()) + ".json");
        if (useCache && cache.exists()) {
            try {
                // A cache that fails to read or parse is only logged, and the network path is
                // tried next.
                parseJson(apiUrl, readText(new FileInputStream(cache)));
                callback.success();
                return;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        try {
            // Only the fetched address is rewritten; the raw apiUrl stays the base for relative
            // paths and the cache name.
            String json = fetch(ClanUrls.rewriteClanUrl(apiUrl));
            parseJson(apiUrl, json);
            // The cache is written only after parseJson succeeded, so a download that fails to
            // parse does not replace it; a failed write still reports success.
            try {
                FileOutputStream out = new FileOutputStream(cache);
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            callback.success();
        } catch (Throwable th) {
            th.printStackTrace();
            // Even without useCache, a readable cache rescues a failed download or parse.
            if (cache.exists()) {
                try {
                    parseJson(apiUrl, readText(new FileInputStream(cache)));
                    callback.success();
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // The message carries the download or parse failure, not the cache's error.
            callback.error("拉取配置失败\n" + th.getMessage());
        }
    }

    /**
     * Reads a config address: a local file (file:// or a plain path) or an HTTP(S) url (clan://
     * addresses arrive already rewritten to the app's local server).
     */
    private static String fetch(String url) throws IOException {
        if (url.startsWith("file://")) {
            return readText(new FileInputStream(url.substring("file://".length())));
        }
        if (url.startsWith("/")) {
            return readText(new FileInputStream(url));
        }
        // Any other address is an HTTP GET with a fixed User-Agent; a non-2xx status or a missing
        // body throws IOException, which loadConfig catches.
        Response response = ((GetRequest) new GetRequest(url).headers("User-Agent", "okhttp/3.15")).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body().string();
    }

    /**
     * Reads the whole stream as UTF-8 in 8 KB chunks and closes it whether or not reading fails.
     */
    private static String readText(InputStream in) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Reads "spider", "sites", "lives" (inline channel groups), "parses", "doh" and "ijk". Relative "./" paths are
     * resolved against the config address. The DoH providers are saved as "doh_json", after the system resolver.
     */
    public void parseJson(String apiUrl, String jsonStr) {
        // Throws on text that is not a JSON object; loadConfig catches this and falls back to the
        // cache.
        JsonObject infoJson = JsonParser.parseString(jsonStr).getAsJsonObject();
        String base = apiUrl.contains("/") ? apiUrl.substring(0, apiUrl.lastIndexOf('/') + 1) : "";
        spider = fixPath(base, str(infoJson, "spider", ""));
        sourceBeanList.clear();
        SourceBean firstSite = null;
        if (infoJson.has("sites") && infoJson.get("sites").isJsonArray()) {
            for (JsonElement opt : infoJson.getAsJsonArray("sites")) {
                // A sites entry that is not an object throws ClassCastException out of parseJson.
                JsonObject obj = (JsonObject) opt;
                SourceBean sb = new SourceBean();
                sb.setKey(str(obj, "key", "").trim());
                sb.setName(str(obj, "name", "").trim());
                // num falls back to the default when a field is missing or not numeric, so a site
                // defaults to type 0 and to searchable, quick-searchable and filterable.
                sb.setType(num(obj, "type", 0));
                sb.setApi(fixPath(base, str(obj, "api", "").trim()));
                sb.setSearchable(num(obj, "searchable", 1));
                sb.setQuickSearch(num(obj, "quickSearch", 1));
                sb.setFilterable(num(obj, "filterable", 1));
                sb.setPlayerUrl(str(obj, "playUrl", ""));
                // An object or array ext is kept as its JSON text; a string ext is treated as a
                // path and may be resolved against base.
                if (obj.has("ext") && (obj.get("ext").isJsonObject() || obj.get("ext").isJsonArray())) {
                    sb.setExt(obj.get("ext").toString());
                } else {
                    sb.setExt(fixPath(base, str(obj, "ext", "")));
                }
                sb.setJar(fixPath(base, str(obj, "jar", "")));
                sb.setPlayerType(num(obj, "playerType", -1));
                if (obj.has("categories") && obj.get("categories").isJsonArray()) {
                    List<String> categories = new ArrayList<>();
                    for (JsonElement c : obj.getAsJsonArray("categories")) {
                        categories.add(c.getAsString());
                    }
                    sb.setCategories(categories);
                }
                // The first parsed site becomes the home site when the saved home_api key is not
                // in this config.
                if (firstSite == null) {
                    firstSite = sb;
                }
                sourceBeanList.put(sb.getKey(), sb);
            }
        }
        if (sourceBeanList.size() > 0) {
            String home = Hawk.get("home_api", "");
            SourceBean sh = getSource(home);
            setSourceBean(sh != null ? sh : firstSite);
        }
        channelGroupList.clear();
        if (infoJson.has("lives") && infoJson.get("lives").isJsonArray()) {
            JsonArray lives = infoJson.getAsJsonArray("lives");
            // Only the inline format, whose first entry is an object with channels, is loaded;
            // otherwise the live list stays empty after the clear above.
            if (lives.size() > 0 && lives.get(0).isJsonObject() && lives.get(0).getAsJsonObject().has("channels")) {
                loadLives(lives);
            }
        }
        parseBeanList.clear();
        if (infoJson.has("parses") && infoJson.get("parses").isJsonArray()) {
            for (JsonElement opt : infoJson.getAsJsonArray("parses")) {
                JsonObject obj = (JsonObject) opt;
                parseBeanList.add(new ParseBean(str(obj, "name", "").trim(), str(obj, "url", "").trim(), num(obj, "type", 0)));
            }
        }
        List<Doh> dohs = new ArrayList<>();
        // The System entry, with an empty url, is always first, ahead of the config's providers;
        // the list is saved even when the config has no doh.
        dohs.add(new Doh("System", "", new ArrayList<>()));
        if (infoJson.has("doh") && infoJson.get("doh").isJsonArray()) {
            for (JsonElement opt : infoJson.getAsJsonArray("doh")) {
                JsonObject obj = (JsonObject) opt;
                List<String> ips = new ArrayList<>();
                if (obj.has("ips") && obj.get("ips").isJsonArray()) {
                    for (JsonElement ip : obj.getAsJsonArray("ips")) {
                        ips.add(ip.getAsString());
                    }
                }
                dohs.add(new Doh(str(obj, "name", "").trim(), str(obj, "url", "").trim(), ips));
            }
        }
        Hawk.put("doh_json", dohs);
        // The IJK sets are cleared even when the config has no ijk array.
        ijkCodes.clear();
        if (infoJson.has("ijk") && infoJson.get("ijk").isJsonArray()) {
            boolean foundOldSelect = false;
            String ijkCodec = Hawk.get("ijk_codec", "");
            for (JsonElement opt : infoJson.getAsJsonArray("ijk")) {
                JsonObject obj = (JsonObject) opt;
                String name = str(obj, "group", "");
                LinkedHashMap<String, String> baseOpt = new LinkedHashMap<>();
                if (obj.has("options") && obj.get("options").isJsonArray()) {
                    for (JsonElement cfg : obj.getAsJsonArray("options")) {
                        JsonObject cObj = (JsonObject) cfg;
                        String key = str(cObj, "category", "") + "|" + str(cObj, "name", "");
                        baseOpt.put(key, str(cObj, "value", ""));
                    }
                }
                IJKCode codec = new IJKCode();
                codec.setName(name);
                codec.setOption(baseOpt);
                // With no saved codec, the first group is selected and its name adopted, so later
                // groups are compared against it and only groups with that same name are also
                // selected.
                if (name.equals(ijkCodec) || TextUtils.isEmpty(ijkCodec)) {
                    codec.selected(true);
                    ijkCodec = name;
                    foundOldSelect = true;
                } else {
                    codec.selected(false);
                }
                ijkCodes.add(codec);
            }
            // When the saved name matches no group, the first group is selected; ijk_codec itself
            // is not rewritten here.
            if (!foundOldSelect && ijkCodes.size() > 0) {
                ijkCodes.get(0).selected(true);
            }
        }
    }

    /**
     * Inline live config: each entry is {"group": "name[_password]", "channels": [{"name",
     * "urls"}]}. The list is replaced.
     */
    public void loadLives(JsonArray livesArray) {
        channelGroupList.clear();
        int groupIndex = 0;
        int channelNum = 0;
        for (JsonElement groupElement : livesArray) {
            JsonObject groupObj = groupElement.getAsJsonObject();
            LiveChannelGroup group = new LiveChannelGroup();
            // The group field splits on underscores: Sports_1234 gives name Sports and password
            // 1234, a_b_c keeps only a and b, and a name without _ gets an empty password.
            String[] nameAndPassword = str(groupObj, "group", "").trim().split("_");
            group.setGroupName(nameAndPassword[0]);
            group.setGroupPassword(nameAndPassword.length > 1 ? nameAndPassword[1] : "");
            group.setGroupIndex(groupIndex++);
            ArrayList<LiveChannelItem> channels = new ArrayList<>();
            // channelIndex restarts in each group, while channelNum runs on across groups from 1;
            // two groups of two channels are numbered 1, 2 and 3, 4.
            int channelIndex = 0;
            if (groupObj.has("channels") && groupObj.get("channels").isJsonArray()) {
                for (JsonElement channelElement : groupObj.getAsJsonArray("channels")) {
                    JsonObject obj = channelElement.getAsJsonObject();
                    LiveChannelItem item = new LiveChannelItem();
                    item.setChannelName(str(obj, "name", "").trim());
                    item.setChannelIndex(channelIndex++);
                    item.setChannelNum(++channelNum);
                    ArrayList<String> urls = new ArrayList<>();
                    if (obj.has("urls") && obj.get("urls").isJsonArray()) {
                        for (JsonElement u : obj.getAsJsonArray("urls")) {
                            urls.add(u.getAsString());
                        }
                    }
                    item.setChannelUrls(urls);
                    channels.add(item);
                }
            }
            group.setLiveChannels(channels);
            channelGroupList.add(group);
        }
    }

    /**
     * The crawler of a spider site (type 3): ".py" apis go to the Python loader, ".js" apis to the
     * JS loader, everything else to the jar loader with the site's own jar or the config's spider.
     */
    public Spider getCSP(SourceBean sourceBean) {
        String api = sourceBean.getApi();
        // Python is checked before JS, and the "?" forms let an api with a query string match.
        if (api.endsWith(".py") || api.contains(".py?")) {
            return PyLoader.getInstance().getSpider(sourceBean.getKey(), api, sourceBean.getExt());
        }
        if (api.endsWith(".js") || api.contains(".js?")) {
            return JsLoader.getSpider(sourceBean.getKey(), api, sourceBean.getExt(), sourceBean.getJar());
        }
        String jar = TextUtils.isEmpty(sourceBean.getJar()) ? spider : sourceBean.getJar();
        return JarLoader.getSpider(sourceBean.getKey(), api, sourceBean.getExt(), jar);
    }

    public SourceBean getSource(String key) {
        // Both null and unknown keys give null.
        if (key == null || !sourceBeanList.containsKey(key)) {
            return null;
        }
        return sourceBeanList.get(key);
    }

    public void setSourceBean(SourceBean sourceBean) {
        this.mHomeSource = sourceBean;
        // Dereferences sourceBean, so it must not be null; the saved key is what the next
        // parseJson tries first.
        Hawk.put("home_api", sourceBean.getKey());
    }

    public SourceBean getHomeSourceBean() {
        // Without a home site this returns a new empty bean on each call, and that bean is not
        // stored.
        return mHomeSource == null ? new SourceBean() : mHomeSource;
    }

    public List<SourceBean> getSourceBeanList() {
        // A new list in config order; adding or removing items leaves the repository unchanged,
        // though the beans are shared.
        return new ArrayList<>(sourceBeanList.values());
    }

    public void clearSourceBeanList() {
        sourceBeanList.clear();
        mHomeSource = null;
    }

    public List<LiveChannelGroup> getChannelGroupList() {
        // The live list, which parseJson and loadLives clear and refill in place.
        return channelGroupList;
    }

    public void clearChannelGroupList() {
        channelGroupList.clear();
    }

    public List<IJKCode> getIjkCodes() {
        return ijkCodes;
    }

    /** The config's parse services, in order; a page url is resolved through them. */
    public List<ParseBean> getParseBeanList() {
        return parseBeanList;
    }

    public String getSpider() {
        return spider;
    }

    private static String fixPath(String base, String path) {
        // Only a leading ./ is resolved; absolute urls, plain paths and ../ pass through
        // unchanged.
        if (path.startsWith("./")) {
            return base + path.substring(2);
        }
        return path;
    }

    private static String str(JsonObject obj, String name, String def) {
        if (!obj.has(name) || obj.get(name).isJsonNull()) {
            return def;
        }
        JsonElement el = obj.get(name);
        // Strings and numbers come back as text and objects and arrays as their JSON, so "type":3
        // read through str gives "3".
        return el.isJsonPrimitive() ? el.getAsString() : el.toString();
    }

    private static int num(JsonObject obj, String name, int def) {
        try {
            // Gson also parses numeric strings here, so "1" reads as 1; anything that is not an
            // int, such as "yes" or an object, yields def.
            return obj.has(name) ? obj.get(name).getAsInt() : def;
        } catch (Throwable th) {
            return def;
        }
    }
}
