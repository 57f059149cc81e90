package unnamed;

/**
 * Told when a job finished.
 */
public interface Completion {

    /**
     * Carries no result; the implementer must hold any state it needs.
     */
    void onComplete();
}
