package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Which fields the saved VodInfo JSON leaves out: static fields and fields of framework types,
 * which hold no title data.
 */
public final class FieldExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        // Only STATIC is checked, so transient fields are still written.
        return field.hasModifier(java.lang.reflect.Modifier.STATIC);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        String name = clazz.getName();
        // Matches by package prefix, so nested classes of these packages are skipped too.
        return name.startsWith("android.") || name.startsWith("androidx.");
    }
}
