/*
 * Resolves an android.resource Uri to a drawable. The Uri's authority is taken as a package name,
 * and its path as either a type and name pair or a numeric resource id. Every failure to find the
 * drawable ends as null rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Loads the drawable an android.resource:// Uri names, from this or another installed package.
 */
public final class UriDrawableDecoder {
    public final Context context;

    public UriDrawableDecoder(Context context) {
        // Keeps the application context, so the decoder never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Null when the Uri names no drawable. */
    public DecodedResource load(Uri uri, DecodeOptions options) {
        String packageName = uri.getAuthority();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // This app's own package uses the stored context; any other package gets a context
            // made with createPackageContext, which throws NameNotFoundException if the package
            // isn't installed.
            Context target = packageName.equals(context.getPackageName())
                    ? context : context.createPackageContext(packageName, 0);
            Resources res = target.getResources();
            List<String> segments = uri.getPathSegments();
            int id;
            if (segments.size() == 2) {
                id = res.getIdentifier(segments.get(1), segments.get(0), packageName);
            } else if (segments.size() == 1) {
                id = Integer.parseInt(segments.get(0));
            } else {
                return null;
            }
            // getIdentifier returns 0 when no such resource exists.
            if (id == 0) {
                return null;
            }
            Drawable drawable = target.getDrawable(id);
            return drawable == null ? null : new DrawableValueResource(drawable);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
