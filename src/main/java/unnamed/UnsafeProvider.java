/*
 * Gets the platform Unsafe singleton by reflection once, when the class initializes, and keeps it
 * in a static field.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The platform Unsafe instance, read once from its theUnsafe field.
 */
public final class UnsafeProvider {
    public static final Unsafe unsafe = load();

    private UnsafeProvider() {
    }

    /**
     * The field is static, so get(null) reads it without an instance. The field is private, so
     * setAccessible must come first. Any reflection failure becomes an IllegalStateException,
     * which is thrown while the class initializes.
     */
    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
