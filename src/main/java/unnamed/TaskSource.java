package unnamed;

/**
 * Where a task came from.
 */
public interface TaskSource {
}
