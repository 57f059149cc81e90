package unnamed;

/**
 * What resolving an action gave: whether it was handled, and the value it produced.
 */
public final class ActionResult {
    public final boolean handled;
    public final Object value;

    public ActionResult(boolean handled, Object value) {
        this.handled = handled;
        this.value = value;
    }
}
