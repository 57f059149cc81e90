/*
 * Abstract base whose subclasses apply an action event and resolve it to an ActionResult; every
 * instance gets type 4.
 */
package unnamed;

public abstract class ActionDispatcher {
    public final int type;

    public abstract void apply(ActionEvent actionEvent);

    public abstract ActionResult resolve(ActionEvent actionEvent);

    public ActionDispatcher() {
        this.type = 4;
    }
}
