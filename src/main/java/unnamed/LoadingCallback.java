package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown while a page loads.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout whenever the loading state is shown.
        return R.layout.loadsir_loading_layout;
    }
}
