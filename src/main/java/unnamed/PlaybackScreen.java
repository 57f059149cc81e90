package unnamed;

/**
 * A screen that counts repeated key presses; message 102 resets the count.
 */
public class PlaybackScreen {
    /**
     * Presses counted so far; message 102 sets it back.
     */
    public int counter;
}
