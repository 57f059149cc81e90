/*
 * Keeps the adapter's selected-source map in step with one row's check box. Keys map to the marker
 * "1", so the map works as a set of selected source keys.
 */
package unnamed;

import android.widget.CompoundButton;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.HashMap;

/**
 * Ticking a row adds the source's key to the adapter's selection, unticking removes it.
 */
public final class SourceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SourceAdapter adapter;
    public final SourceBean bean;
    public final int position;

    public SourceCheckListener(SourceAdapter adapter, SourceBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The map is created on the first toggle, so it stays null until some box changes.
        if (adapter.selectedKeys == null) {
            adapter.selectedKeys = new HashMap<>();
        }
        if (isChecked) {
            adapter.selectedKeys.put(bean.getKey(), "1");
        } else {
            adapter.selectedKeys.remove(bean.getKey());
        }
    }
}
