package unnamed;

/**
 * One media item inside a motion-photo container.
 */
public final class ContainerItem {
    public final long length;
    public final long padding;
    public final String mime;

    /**
     * Values are stored as given; nothing checks that they are non-negative.
     */
    public ContainerItem(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
