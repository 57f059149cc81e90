package unnamed;

/**
 * The configuration a worker pool and its sessions are made from.
 */
public interface Config {
}
