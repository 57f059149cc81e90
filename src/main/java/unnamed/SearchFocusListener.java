/*
 * Serves as the focus listener for three owners, chosen by kind: 0 for the fast search screen's
 * result list, 1 for the search keyboard and any other value for a search view. target must be of
 * the type that matches kind, or the cast throws. Each branch either records focus state or passes
 * the change on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.adapter.FastListAdapter;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public SearchFocusListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                FastSearchActivity activity = (FastSearchActivity) target;
                try {
                    // Losing focus stamps focusTime only the first time, while it is still 0.
                    // Gaining focus on a view the adapter knows shows that site's results for the
                    // view's text.
                    if (!hasFocus) {
                        FastListAdapter adapter = activity.searchAdapter;
                        if (adapter.focusTime == 0) {
                            adapter.focusTime = System.currentTimeMillis();
                        }

                    } else if (activity.searchAdapter.getPosition(view) >= 0) {
                        FastSearchActivity.showSiteResults(activity, ((TextView) view).getText().toString());
                    }
                } catch (Exception e) {
                    // Any failure, including a cast of the view to TextView, is shown as a toast
                    // instead of being thrown.
                    ToastUtils.showToast(e.toString());
                }
                return;
            case 1:
                SearchKeyboard keyboard = (SearchKeyboard) target;
                // Mirrors focus into the selected state for every view except the keyboard view
                // itself.
                if (view != null && view != keyboard.keyboardView) {
                    view.setSelected(hasFocus);
                    // 保持选中状态
                }
                return;
            default:


                SearchView searchView = (SearchView) target;
                if (searchView.mOnQueryTextFocusChangeListener != null) {
                    // Hands on the search view itself rather than the focused child view.
                    searchView.mOnQueryTextFocusChangeListener.onFocusChange(searchView, hasFocus);
                }
        }

    }
}
