package unnamed;

/**
 * The size and density of the view danmaku are laid out for.
 */
public final class DisplaySpec {
    public final int width;
    public final int height;
    public final float density;

    /**
     * All fields are final; a changed display needs a new DisplaySpec.
     */
    public DisplaySpec(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }
}
