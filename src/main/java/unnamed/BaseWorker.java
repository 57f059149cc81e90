package unnamed;

/**
 * Adds nothing to ImmutableSetBase; being abstract, it cannot be instantiated directly.
 */
public abstract class BaseWorker extends ImmutableSetBase {}
