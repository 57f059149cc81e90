/*
 * Shared constant state behind StateDrawable, holding tint, tint mode, mirroring, paint, bitmap
 * and configuration masks. Every drawable it creates is built on this same instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableState extends Drawable.ConstantState {
    public boolean autoMirrored;
    public PorterDuff.Mode tintMode;
    public PorterDuff.Mode backupTintMode;
    public ColorStateList tint;
    public boolean hasTintMode;
    public ColorStateList hasTint;
    /**
     * Reported by getChangingConfigurations. The base mask is kept separately.
     */
    public int changingConfigurations;
    public int baseChangingConfigurations;
    public boolean mutated;
    public Paint paint;
    public TintInfo tintInfo;
    public Bitmap bitmap;

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new StateDrawable(this);
    }

    /**
     * Ignores the resources and builds the same drawable as the no-argument overload.
     */
    @Override
    public final Drawable newDrawable(Resources resources) {
        return new StateDrawable(this);
    }

}
