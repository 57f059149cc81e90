package unnamed;

import androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70;

/**
 * Holds the track descriptions an AbstractItem points into.
 */
public class ItemOwner {
    public final u5207u52ffu4ed8u8d39u8d2du4e70[] slots;

    /**
     * Keeps the varargs array itself; no copy is taken.
     */
    public ItemOwner(u5207u52ffu4ed8u8d39u8d2du4e70... slots) {
        this.slots = slots;
    }
}
