/*
 * Sets the owner's name view to the current API's name; the tag 0 branch and the fall-through path
 * do the same, so the tag does not change the result.
 */
package unnamed;

public final class NameUpdateRunnable implements Runnable {
    public final int tag;
    public final TaggedHolder owner;

    public NameUpdateRunnable(TaggedHolder owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                // The owner's value must be an OwnerHolder, or this cast throws.
                OwnerHolder ownerHolder = (OwnerHolder) owner.value;
                ownerHolder.holder.nameView.setText(AppUtils.getCurrentApi().getName());
                return;
            }
        }

        OwnerHolder ownerHolder = (OwnerHolder) owner.value;
        ownerHolder.holder.nameView.setText(AppUtils.getCurrentApi().getName());
    }
}
