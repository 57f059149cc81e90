package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeHelper {
    /**
     * Retries only while the field still holds the expected value, so a spurious CAS failure does
     * not return false; returns false once another value is present.
     */
    public static boolean compareAndSetObject(Object o, long offset, Object expected, Object newValue) {
        Unsafe unsafe = UnsafeProvider.unsafe;
        do {
            if (unsafe.compareAndSwapObject(o, offset, expected, newValue)) {
                return true;
            }
        } while (unsafe.getObject(o, offset) == expected);
        return false;
    }
}
