package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when a page failed to load; a click on it asks the page to load again.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        // The error state reuses the empty-state layout.
        return R.layout.loadsir_empty_layout;
    }
}
