package unnamed;

/**
 * A decoded value held for drawing; recycle gives its memory back.
 */
public interface DecodedResource {

    Object get();

    /**
     * Memory the held value takes, in bytes.
     */
    int getSize();

    void recycle();
}
