package unnamed;

/**
 * A drawable with an on/off flag that changes how it draws.
 */
public abstract class Drawable extends android.graphics.drawable.Drawable {
    public boolean flag;

    /**
     * No redraw is asked for here, so callers must invalidate after a change.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
