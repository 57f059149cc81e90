package unnamed;

import android.os.Bundle;

/**
 * Sets the extras of a content description being built.
 */
public interface ExtrasSetter {
    /**
     * Sets the whole extras Bundle instead of adding single keys.
     */
    void setExtras(Bundle extras);
}
