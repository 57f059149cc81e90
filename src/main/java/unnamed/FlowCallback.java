package unnamed;

/**
 * Told how far a slide gesture has moved horizontally.
 */
public interface FlowCallback {

    /**
     * Only the horizontal movement is passed; nothing vertical reaches this call.
     */
    void onSlide(float deltaX);
}
