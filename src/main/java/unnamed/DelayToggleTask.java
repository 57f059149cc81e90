/*
 * Background task that asks AppUtils.loadRemoteConfig about one key and, when it returns true,
 * posts a NameUpdateRunnable to the owning activity's UI thread. Mode 0 passes false and posts
 * code 1, and every other mode passes true and posts code 0.
 */
package unnamed;

public final class DelayToggleTask implements Runnable {
    public final int mode;
    public final TaggedHolder owner;
    public final String key;

    public DelayToggleTask(TaggedHolder owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        TaggedHolder holder = this.owner;
        switch (this.mode) {
            case 0:
                boolean result = AppUtils.loadRemoteConfig(this.key, false);
                // The cast needs holder.value to be a HostReference, or a ClassCastException is
                // thrown.
                if (result) {
                    ((HostReference) holder.value).host.activity.runOnUiThread(new NameUpdateRunnable(holder, 1));
                }
                return;
            default:
                boolean result2 = AppUtils.loadRemoteConfig(this.key, true);
                if (result2) {
                    ((HostReference) holder.value).host.activity.runOnUiThread(new NameUpdateRunnable(holder, 0));
                }
        }
    }
}
