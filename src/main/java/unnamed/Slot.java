package unnamed;

/**
 * The per-thread session a worker keeps while it runs.
 */
public interface Slot {
}
