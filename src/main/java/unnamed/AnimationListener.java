/*
 * Callback interface with three no-argument hooks: start, end and cancel.
 */
package unnamed;

public interface AnimationListener {
    void onAnimationCancel();
    void onAnimationEnd();
    void onAnimationStart();
}
