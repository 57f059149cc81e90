package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The two buttons of SearchSourceDialog: action 0 ticks every listed source, action 1 clears the
 * selection.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SearchSourceDialog dialog;
    public final int action;

    public ActionClickListener(SearchSourceDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SourceAdapter adapter = dialog.adapter;
        Map keys = adapter.selectedKeys;
        if (keys == null) {
            keys = new HashMap<>();
            adapter.selectedKeys = keys;
        }
        keys.clear();
        if (action == 0) {
            for (Object item : adapter.items) {
                String key = ((SourceBean) item).getKey();
                keys.put(key, "1");
            }
        }
        adapter.notifyDataSetChanged();
    }
}
