/*
 * Caches inflated ColorStateLists per resources-and-theme key and then per resource id, with every
 * access to the map guarded by cacheLock; the WeakHashMap drops a key's entries once the key is no
 * longer strongly reachable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Process-wide cache of colour lists inflated from XML, by resources/theme and resource id.
 */
public final class ColorStateListCache {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<ColorStateListKey, SparseArray<CachedColorStateList>> cache = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    public static void addToCache(ColorStateListKey key, int id, ColorStateList value, Resources.Theme theme) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = cache.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                cache.put(key, entries);
            }
            // The stored Configuration is a copy taken now, so later changes to the resources'
            // configuration leave it as it was; a null theme is stored as hash 0.
            // SparseArray.append replaces the value when the id is already present.
            entries.append(id, new CachedColorStateList(value,
                    new Configuration(key.resources.getConfiguration()), theme == null ? 0 : theme.hashCode()));
        }
    }
}
