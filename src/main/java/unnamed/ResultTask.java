/*
 * Runs one session callback on the progress listener held in the owner's HandlerHolder. The Pair
 * is unpacked into a request code and an EntryItem, and kind selects which of four methods is
 * called.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers a session event that carries no data: kind 0 acquired, 1 keys restored, 2 keys
 * removed, 3 keys loaded.
 */
public final class ResultTask implements Runnable {

    public final MultiHolder owner;

    public final Pair pair;

    public final int kind;

    public ResultTask(MultiHolder owner, Pair pair, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner.extra must be a HandlerHolder, and pair.first a non-null Integer, or this throws.
        SessionEventListener listener = ((HandlerHolder) this.owner.extra).progressListener;
        int key = (Integer) this.pair.first;
        EntryItem item = (EntryItem) this.pair.second;
        switch (this.kind) {
            case 0:
                listener.onSessionAcquired(key, item);
                break;
            case 1:
                listener.onKeysRestored(key, item);
                break;
            case 2:
                listener.onKeysRemoved(key, item);
                break;
            // Every kind other than 0, 1 and 2 lands here, so kind 3 and any larger value report
            // keys loaded.
            default:
                listener.onKeysLoaded(key, item);
                break;
        }
    }
}
