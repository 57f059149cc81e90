/*
 * Compare-and-set helpers for object fields addressed by a raw offset through sun.misc.Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeHelper {
    public static boolean compareAndSetObject(Object o, long offset, Object expected, Object newValue) {
        Unsafe unsafe = UnsafeProvider.unsafe;
        // Keeps retrying while the field still reads as expected, so false is returned only after
        // a different value is seen.
        do {
            // Returns true as soon as one swap succeeds.
            if (unsafe.compareAndSwapObject(o, offset, expected, newValue)) {
                return true;
            }
        } while (unsafe.getObject(o, offset) == expected);
        return false;
    }

    // Stores newValue only while the field is still null; gives up once another value is present
    public static boolean compareAndSetField(final Object obj, final long offset, final Object newValue) {
        final Unsafe unsafe = UnsafeProvider.unsafe;
        do {
            if (unsafe.compareAndSwapObject(obj, offset, null, newValue)) {
                return true;
            }
        } while (unsafe.getObject(obj, offset) == null);
        return false;
    }
}
