package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when a page has nothing to list.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.loadsir_empty_layout;
    }
}
