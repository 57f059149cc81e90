package unnamed;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Tapping the empty or error page of a grid loads it again.
 */
public final class ReloadListener implements Callback.OnReloadListener {
    public final GridFragment fragment;

    public ReloadListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View view) {
        fragment.loadData();
    }
}
