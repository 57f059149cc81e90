package unnamed;

/**
 * Something that plays audio and can be routed to a preferred output device.
 */
public interface AudioTarget {
}
