package unnamed;

/**
 * The purchase record PurchaseState copies. Nothing here grants anything: a new snapshot is an
 * unpaid, unverified one with no trial.
 */
public final class PurchaseSnapshot {
    /**
     * Boxed, but starting at 0 rather than null, so they read as zero.
     */
    public Long startTime = 0L;
    public Long endTime = 0L;
    public boolean premium;
    public boolean trialActive;
    public boolean verified;
}
