/*
 * Draws state.bitmap stretched to the bounds using the state's Paint, adding a PorterDuff tint
 * filter built from the state's tint list and tint mode. The filter is rebuilt whenever the tint,
 * the tint mode or the drawable state changes. getConstantState hands out the state object itself,
 * so drawables that share it also share its Paint, and alpha or color-filter changes affect all of
 * them. mutate ends that sharing by giving this drawable its own state and Paint. When the state
 * is autoMirrored and the layout direction is RTL, the bitmap is drawn mirrored horizontally.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws the bitmap of its shared DrawableState, scaled to the bounds and tinted with the
 * state's tint. mutate gives this drawable its own copy of the state.
 */
public final class StateDrawable extends Drawable {
    public DrawableState state;
    private boolean mutated;
    private PorterDuffColorFilter tintFilter;

    public StateDrawable(DrawableState state) {
        this.state = state;
        // The Paint is created only once per state; any later drawable built on the same state
        // reuses it.
        if (state.paint == null) {
            state.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        updateTintFilter();
    }

    private void updateTintFilter() {
        if (state.tint != null && state.tintMode != null) {
            // Picks the tint color for the current drawable state, falling back to the default
            // color when no state matches.
            int color = state.tint.getColorForState(getState(), state.tint.getDefaultColor());
            tintFilter = new PorterDuffColorFilter(color, state.tintMode);
        } else {
            tintFilter = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = state.bitmap;
        if (bitmap == null) {
            return;
        }
        Paint paint = state.paint;
        ColorFilter old = paint.getColorFilter();
        // The tint is applied only when the Paint has no color filter, so a filter set through
        // setColorFilter takes precedence over the tint.
        if (tintFilter != null && old == null) {
            paint.setColorFilter(tintFilter);
        }
        Rect bounds = getBounds();
        if (state.autoMirrored && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int count = canvas.save();
            // Scaling by -1 about the center of the bounds flips the drawing horizontally within
            // the bounds; restoreToCount then undoes the flip.
            canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawBitmap(bitmap, null, bounds, paint);
            canvas.restoreToCount(count);
        } else {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
        // Restoring the previous filter keeps the temporary tint filter from staying on the shared
        // Paint.
        paint.setColorFilter(old);
    }

    @Override
    public void setAlpha(int alpha) {
        // When the alpha is unchanged, the redraw is skipped.
        if (state.paint.getAlpha() != alpha) {
            state.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setTintList(android.content.res.ColorStateList tint) {
        state.tint = tint;
        updateTintFilter();
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.tintMode = tintMode;
        updateTintFilter();
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return state.tint != null && state.tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Returning true asks for a redraw; a tint change needs one only when both a tint list and
        // a tint mode are set.
        if (state.tint != null && state.tintMode != null) {
            updateTintFilter();
            return true;
        }
        return false;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 reports that the drawable has no intrinsic width.
        return state.bitmap != null ? state.bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.bitmap != null ? state.bitmap.getHeight() : -1;
    }

    @Override
    public ConstantState getConstantState() {
        // The current changing configurations are recorded on the state before it is handed out.
        state.changingConfigurations = getChangingConfigurations();
        return state;
    }

    @Override
    public Drawable mutate() {
        // The mutated flag ensures the copy is made only once. The copy shares the bitmap and tint
        // list but gets a new Paint, so later alpha and filter changes no longer reach other
        // drawables.
        if (!mutated && super.mutate() == this) {
            DrawableState copy = new DrawableState();
            copy.autoMirrored = state.autoMirrored;
            copy.tint = state.tint;
            copy.tintMode = state.tintMode;
            copy.bitmap = state.bitmap;
            copy.paint = new Paint(state.paint);
            copy.changingConfigurations = state.changingConfigurations;
            copy.mutated = true;
            state = copy;
            mutated = true;
        }
        return this;
    }
}
