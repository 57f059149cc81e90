package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.tvbox.osc.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's small key-value cache (play progress, chosen subtitles...) kept in a preferences file
 * with an in-memory copy; the per-config search source selections; and Set equality helpers.
 */
public final class CacheHelper {
    private static final String PREFS = "cache";
    private static final Gson GSON = new Gson();
    /**
     * Holds only keys read or written here; get fills it lazily from the preferences.
     */
    private static final Map<String, String> memory = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        String value = memory.get(key);
        // A missing key is not remembered, so each miss reads the preferences again.
        if (value == null) {
            value = prefs().getString(key, null);
            if (value != null) {
                memory.put(key, value);
            }
        }
        return value;
    }

    public static void put(String key, String value) {
        // Putting null deletes the key rather than storing it.
        if (value == null) {
            delete(0, key);
            return;
        }
        memory.put(key, value);
        // apply writes in the background; the memory copy already answers later reads.
        prefs().edit().putString(key, value).apply();
    }

    /** Deletes every entry whose key starts with the prefix (e.g. "progress#name#"). */
    public static void delete(String prefix) {
        SharedPreferences.Editor editor = prefs().edit();
        // Keys are taken from the stored file. Memory may hold only some of them, so it is
        // filtered separately below.
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
        memory.keySet().removeIf(key -> key.startsWith(prefix));
    }

    /** Mode 0 deletes the entry with exactly this key; any other mode deletes by prefix. */
    public static void delete(int mode, String key) {
        if (mode != 0) {
            delete(key);
            return;
        }
        memory.remove(key);
        prefs().edit().remove(key).apply();
    }

    /** Drops the in-memory copies; the stored entries stay. */
    public static void clearCache() {
        // The next get reloads each value from the preferences.
        memory.clear();
    }

    public static void clear() {
        clearCache();
    }

    /** Sources never offered for search: the pseudo source of pushed links. */
    public static boolean isExcluded(String key) {
        return "push_agent".equals(key);
    }

    private static HashMap<String, HashMap<String, String>> readSelection(String hawkKey) {
        // Stored as JSON, mapping a config url to a map of source keys.
        String json = Hawk.get(hawkKey, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
            }.getType();
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            // JSON that cannot be parsed counts as nothing saved.
            return null;
        }
    }

    /** Checked search sources per config url, or null when none were saved. */
    public static HashMap<String, HashMap<String, String>> getSearchSourceMap() {
        return readSelection("checked_sources_for_search");
    }

    public static HashMap<String, HashMap<String, String>> getAutoSearchSourceMap() {
        return readSelection("checked_sources_for_auto_search");
    }

    /** The checked search sources (by key) of the current config, or null for all. */
    public static HashMap<String, String> getSearchSources() {
        HashMap<String, HashMap<String, String>> map = getSearchSourceMap();
        // Looked up by the current config's url; a config with no entry also gives null.
        return map == null ? null : map.get(AppUtils.getCurrentApi().getUrl());
    }

    public static HashMap<String, String> getAutoSearchSources() {
        HashMap<String, HashMap<String, String>> map = getAutoSearchSourceMap();
        return map == null ? null : map.get(AppUtils.getCurrentApi().getUrl());
    }

    /** Set.equals: same size and every element of the other set is contained. */
    public static boolean equalsSet(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set o = (Set) other;
        try {
            // containsAll may throw for sets that refuse null or foreign types; that counts as not
            // equal.
            return set.size() == o.size() && set.containsAll((Collection) o);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** Set.hashCode: the sum of the elements' hash codes. */
    public static int hashSet(Set set) {
        int hash = 0;
        for (Object element : set) {
            // Null elements add 0, matching Set.hashCode, so these sets hash equal to equal sets
            // of other kinds.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
