/*
 * Pairs a Context with a mutable item list; iteration walks that ArrayList directly, so changing
 * it mid-iteration behaves as on an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextList implements Iterable {
    public final Context context;
    public final ArrayList items = new ArrayList();

    public ContextList(Context context) {
        this.context = context;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
