/*
 * Key of the colour cache: equal when both hold equal Resources and equal themes, with two null
 * themes counting as equal; hashCode uses the same two fields so equal keys share a WeakHashMap
 * bucket.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Cache key of inflated colour lists: the resources and the theme they were inflated with.
 */
public final class ColorStateListKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorStateListKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorStateListKey)) {
            return false;
        }
        ColorStateListKey other = (ColorStateListKey) o;
        // resources must not be null here or equals throws; theme may be null because
        // Objects.equals handles it.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
