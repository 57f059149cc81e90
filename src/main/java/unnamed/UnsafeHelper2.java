package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeHelper2 {

    // Stores newValue only while the field is still null; gives up once another value is present
    public static boolean compareAndSetField(final Object obj, final long offset, final Object newValue) {
        final Unsafe unsafe = UnsafeProvider.unsafe;
        boolean bSwap;
        do {
            // A failed swap is retried only while the field reads null, so a lost race against a
            // non-null value ends it.
            if (unsafe.compareAndSwapObject(obj, offset, null, newValue)) {
                return true;
            }
            Object value = unsafe.getObject(obj, offset);
            bSwap = value != null;
        } while (!bSwap);
        return false;
    }
}
