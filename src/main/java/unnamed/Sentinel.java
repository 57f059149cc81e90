package unnamed;

/**
 * Marker object: compared by identity only, it stands for "no value set yet".
 */
public final class Sentinel {
}
