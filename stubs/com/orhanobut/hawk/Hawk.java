// Stand-in for the Hawk key-value store (com.orhanobut:hawk, not served): keeps values in the
// SharedPreferences file "Hawk2" as strings of the form "<class name>@<Gson JSON>"; a non-empty
// collection's class name is followed by "#<class name of its first element>", which is the
// element type it is read back as.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

public final class Hawk {

    static final String PREFS_NAME = "Hawk2";

    private static final Gson GSON = new Gson();
    private static volatile SharedPreferences prefs;

    private Hawk() {
    }

    /** Starts the setup; the store is usable once build() has run on the returned builder. */
    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void open(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isBuilt() {
        return prefs != null;
    }

    private static SharedPreferences prefs() {
        SharedPreferences p = prefs;
        if (p == null) {
            throw new IllegalStateException("Hawk.init(context).build() has not run");
        }
        return p;
    }

    /** Saves the value under the key; a null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (value == null) {
            return delete(key);
        }
        // Maps store no key or value class here, so values return as Gson's defaults, numbers as
        // Double; Hawk records both.
        String type = value.getClass().getName();
        Object first = value instanceof Collection && !((Collection<?>) value).isEmpty()
                ? ((Collection<?>) value).iterator().next() : null;
        if (first != null) {
            type += "#" + first.getClass().getName();
        }
        // Stored unencrypted here; Hawk encrypts values by default.
        String stored = type + "@" + GSON.toJson(value);
        return prefs().edit().putString(key, stored).commit();
    }

    /** The stored value, or null when the key is missing or cannot be read back. */
    public static <T> T get(String key) {
        return get(key, null);
    }

    /** The stored value, or defaultValue when the key is missing or cannot be read back. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        int at = stored.indexOf('@');
        if (at <= 0) {
            return defaultValue;
        }
        try {
            String[] names = stored.substring(0, at).split("#");
            Type type = names.length > 1
                    ? TypeToken.getParameterized(Class.forName(names[0]), Class.forName(names[1])).getType()
                    : Class.forName(names[0]);
            Object value = GSON.fromJson(stored.substring(at + 1), type);
            return value == null ? defaultValue : (T) value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static boolean delete(String key) {
        return prefs().edit().remove(key).commit();
    }

    public static boolean deleteAll() {
        return prefs().edit().clear().commit();
    }

    public static long count() {
        return prefs().getAll().size();
    }
}
