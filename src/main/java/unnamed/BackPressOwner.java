/*
 * A lifecycle holder that also exposes an androidx back-press dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressOwner extends LifecycleHolder {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
