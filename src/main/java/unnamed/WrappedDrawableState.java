/*
 * Holds tint settings and configuration flags for a WrappedDrawable, and builds new
 * WrappedDrawable instances that point back to this same state and wrap a fresh drawable made from
 * the inner state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {

    public Drawable.ConstantState wrappedState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public int changingConfigurations;

    @Override
    public final int getChangingConfigurations() {
        // Merges this state's own flags with the inner state's; with no inner state, only the own
        // flags count.
        return changingConfigurations |
                (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        final WrappedDrawable drawable;
        drawable = new WrappedDrawable();
        drawable.state = this;
        if (wrappedState != null) {
            drawable.setDrawable(wrappedState.newDrawable(res));
        }
        WrappedDrawable.init();
        return drawable;
    }

}
