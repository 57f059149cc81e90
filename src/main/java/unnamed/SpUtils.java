package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * One SharedPreferences file; ActivityUtils.getSpUtils keeps one instance per file name.
 */
public final class SpUtils {
    public static final HashMap<String, SpUtils> instances = new HashMap<>();

    public SharedPreferences sp;
}
