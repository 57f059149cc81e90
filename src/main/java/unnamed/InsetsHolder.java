package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The decor content of a screen and the views its window insets are applied to: the content
 * view gets the insets as margins, the status bar guard covers the top inset.
 */
public final class InsetsHolder {
    public final Context context;
    public final ViewGroup decorContent;
    public View contentView;
    public View statusBarView;
    public Rect insetsRect;
    public Rect fittedRect;
    public boolean overlayMode;

    /**
     * Only the context, decor and content view are set here; statusBarView, both rects and
     * overlayMode start unset.
     */
    public InsetsHolder(Context context, ViewGroup decorContent, View contentView) {
        this.context = context;
        this.decorContent = decorContent;
        this.contentView = contentView;
    }
}
