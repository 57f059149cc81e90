/*
 * Tracks one animation run for an AnimationHost: a start calls AnimationHost.begin, and an end
 * that was not preceded by a cancel clears the host's animator and passes pendingValue to
 * AnimationHost.finish.
 */
package unnamed;

public final class CancelAwareAnimatorListener implements AnimationListener {
    public boolean cancelled;
    public final AnimationHost host;
    public int pendingValue;

    public CancelAwareAnimatorListener(AnimationHost host) {
        this.host = host;
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel() {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        if (this.cancelled) {
            return;
        }
        AnimationHost host = this.host;
        host.animator = null;
        AnimationHost.finish(host, this.pendingValue);
    }

    @Override
    public final void onAnimationStart() {
        AnimationHost host = this.host;
        AnimationHost.begin(host);
        // Reset after begin, so a listener reused for a new run is not left marked as cancelled.
        this.cancelled = false;
    }
}
