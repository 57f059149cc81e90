/*
 * Declares an image-loading target that keeps its current ImageRequest, takes placeholder, error
 * and fallback drawables and a tag, and manages TargetCallback listeners.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageLoadTarget extends LifecycleListener {
    void setErrorImage(Drawable drawable);

    void addCallback(TargetCallback callback);

    void setFallbackImage(Drawable drawable);

    void setRequest(ImageRequest imageRequest);

    ImageRequest getRequest();

    void setPlaceholder(Drawable drawable);

    void setTag(Object tag);

    void removeCallback(TargetCallback callback);
}
