/*
 * Base for entries tying an index to one ItemOwner slot; subclasses supply a view type and a
 * selectability check against another item.
 */
package unnamed;

public abstract class AbstractItem {

    public final ItemOwner host;
    public final int slot;
    public final int index;
    /** Entry of {@code host.slots} at {@link #slot}. */
    public final androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 item;

    public AbstractItem(int index, ItemOwner host, int slot) {
        this.index = index;
        this.host = host;
        this.slot = slot;
        // Read once here, so later changes to host.slots aren't seen by this item; a slot outside
        // the array throws ArrayIndexOutOfBoundsException.
        this.item = host.slots[slot];
    }

    public abstract int getViewType();

    public abstract boolean isSelectable(AbstractItem candidate);
}
