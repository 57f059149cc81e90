package unnamed;

/**
 * Told when the animation of a ListenerGroup starts and ends.
 */
public interface AnimatorCallback {
    /**
     * Both callbacks receive the ListenerGroup whose animation started or ended.
     */
    void onAnimationStart(ListenerGroup group);

    void onAnimationEnd(ListenerGroup group);
}
