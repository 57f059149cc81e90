package unnamed;

/**
 * Adds nothing to Task; being abstract, it cannot be instantiated directly.
 */
public abstract class BaseWorker extends Task {}
