package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One SharedPreferences file; ActivityUtils.getSpUtils keeps one instance per file name.
 */
public final class SpUtils {
    public static final ConcurrentHashMap<String, SpUtils> instances = new ConcurrentHashMap<>();

    /**
     * Left null by this class. Whoever creates the instance sets it.
     */
    public SharedPreferences sp;
}
