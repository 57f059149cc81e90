/*
 * A reference entry that links into a chain: it passes queue, referent and hash to ReferenceBase
 * and keeps the following entry, which getNext returns.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class QueuedRef extends ReferenceBase {

    public final ReferenceBase nextRef;

    public QueuedRef(ReferenceQueue queue, Object referent, int hash, ReferenceBase next) {
        super(queue, referent, hash);
        this.nextRef = next;
    }

    @Override
    public final MapEntry getNext() {
        return nextRef;
    }
}
