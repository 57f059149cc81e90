/*
 * Each method forwards to the Context method of the same name with the same arguments. Callers
 * must check the platform level first, since on older platforms these calls throw
 * NoSuchMethodError.
 */
package unnamed;

import android.content.Context;

/**
 * Context calls available from API 23 on.
 */
public final class SystemServices {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Object getSystemService(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String getSystemServiceName(Context context, Class serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }
}
