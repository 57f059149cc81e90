/*
 * Delegates drawing, bounds, alpha, color filter, opacity and size to the drawable set by
 * setWrappedDrawable, and is that drawable's callback, so its invalidate and schedule requests are
 * raised again as this wrapper's own. Tint list and mode are kept in state, which mutate creates;
 * until then the tint setters only reapply nothing. updateTint pushes tint to the wrapped drawable
 * when both list and mode are set. getConstantState returns null until state exists with a wrapped
 * drawable state in it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

/**
 * Draws another drawable and applies its own tint list and mode to it. Its constant state is a
 * WrappedDrawableState, so copies wrap a new drawable of the wrapped one's state.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public static Method isProjectedMethod;
    /**
     * Guards initStatics so the reflection lookup runs at most once; isProjectedMethod stays null
     * when the lookup fails.
     */
    public static boolean staticsInitialised;

    public WrappedDrawableState state;
    public Drawable wrapped;
    /**
     * Set by the first mutate so later calls keep the same state instead of copying it again.
     */
    public boolean mutated;

    /** Looks up the hidden Drawable.isProjected once. */
    public static void initStatics() {
        if (staticsInitialised) {
            return;
        }
        staticsInitialised = true;
        try {
            isProjectedMethod = Drawable.class.getDeclaredMethod("isProjected");
        } catch (Exception e) {
            isProjectedMethod = null;
        }
    }

    /** A new state carrying this one's tint settings. */
    public WrappedDrawableState mutateConstantState() {
        // Copies the fields into a new object, so tint set after mutate does not reach other
        // wrappers still holding the old state.
        WrappedDrawableState newState = new WrappedDrawableState();
        if (state != null) {
            newState.changingConfigurations = state.changingConfigurations;
            newState.wrappedState = state.wrappedState;
            newState.tintList = state.tintList;
            newState.tintMode = state.tintMode;
        }
        return newState;
    }

    public void setWrappedDrawable(Drawable drawable) {
        // Detaches the old drawable so its invalidations stop redrawing this wrapper.
        if (wrapped != null) {
            wrapped.setCallback(null);
        }
        wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // Takes on the new drawable's visibility, state, level and bounds; setBounds then
            // passes the same bounds back down through onBoundsChange.
            setVisible(drawable.isVisible(), true);
            setState(drawable.getState());
            setLevel(drawable.getLevel());
            setBounds(drawable.getBounds());
            if (state != null) {
                // Keeps the stored constant state in step, so copies made from getConstantState
                // wrap the new drawable.
                state.wrappedState = drawable.getConstantState();
            }
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // Joins this wrapper's, the state's and the wrapped drawable's configuration masks, so a
        // change any of them depends on is reported.
        return super.getChangingConfigurations()
                | (state != null ? state.getChangingConfigurations() : 0)
                | (wrapped != null ? wrapped.getChangingConfigurations() : 0);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isStateful() {
        ColorStateList tint = state != null ? state.tintList : null;
        return (tint != null && tint.isStateful()) || (wrapped != null && wrapped.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // The wrapped drawable gets the state first, then tint is reapplied; true from either
        // means a redraw is needed.
        boolean changed = wrapped != null && wrapped.setState(stateSet);
        return updateTint(stateSet) || changed;
    }

    private boolean updateTint(int[] stateSet) {
        if (state == null || wrapped == null) {
            return false;
        }
        ColorStateList tint = state.tintList;
        PorterDuff.Mode mode = state.tintMode;
        // Only a full pair is applied; with just a list or just a mode, the wrapped drawable keeps
        // its own tint.
        if (tint != null && mode != null) {
            wrapped.setTintList(tint);
            wrapped.setTintMode(mode);
            return true;
        }
        return false;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (state != null) {
            state.tintList = tint;
        }
        // Applied at once against the current state, so the tint shows without waiting for a state
        // change.
        updateTint(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (state != null) {
            state.tintMode = tintMode;
        }
        updateTint(getState());
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public ConstantState getConstantState() {
        if (state != null && state.wrappedState != null) {
            // Refreshes the mask before handing the state out, so copies carry the current one.
            state.changingConfigurations = getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes the copy happen once per wrapper; after it, this wrapper's state
        // is no longer shared.
        if (!mutated && super.mutate() == this) {
            state = mutateConstantState();
            if (wrapped != null) {
                // The wrapped drawable is mutated too and its new state recorded, so copies from
                // this wrapper start from the mutated one.
                wrapped.mutate();
                state.wrappedState = wrapped.getConstantState();
            }
            mutated = true;
        }
        return this;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests arrive from the wrapped drawable, whose callback is this wrapper, and go on to
        // this wrapper's own callback.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
