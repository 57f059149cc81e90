package unnamed;

/**
 * One source of media being loaded.
 */
public interface MediaSource {
}
