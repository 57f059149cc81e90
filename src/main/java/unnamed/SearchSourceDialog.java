/*
 * Dialog that lets the user pick which searchable sources take part in search (mode 0) or auto
 * search (mode 1). The constructor keeps sources that are searchable and not excluded, loads the
 * stored selection for the mode, and sizes a 2- or 3-column grid. It then fills the adapter, whose
 * selectedKeys is the same map object as checkedSources and is changed through the grid and the
 * check-all and clear-all buttons. dismiss writes that map back to Hawk under the current API url
 * and drops the url's entry when every source is selected. createContentView inflates the layout
 * and checks that each required view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class SearchSourceDialog extends BaseDialog {
    public final int mode;
    public final ArrayList searchableSources;
    private final int selected_sources_for_search = 0;
    private final int selected_sources_for_auto_search = 1;
    public Map checkedSources;
    public final TvRecyclerView mGridView;
    public final LinearLayout checkAll;
    public final LinearLayout clearAll;
    public final SourceAdapter adapter;

    public SearchSourceDialog(Context context, final int mode) {
        super(context);

        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        this.mode = mode;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // A source must be both searchable and not excluded to appear in the grid; any other
        // source is never listed, even if its key is stored as selected.
        List<SourceBean> sourceBeanList = SourceRepository.get().getSourceBeanList();
        ArrayList<SourceBean> searchableSources = new ArrayList<>();
        for (SourceBean sourceBean : sourceBeanList) {
            if (!sourceBean.isSearchable()) {
                continue;
            }
            if (CacheHelper.isExcluded(sourceBean.getKey())) {
                continue;
            }
            searchableSources.add(sourceBean);
        }

        this.searchableSources = searchableSources;

        // Any mode other than 0 or 1 leaves checkedSources null, so the adapter gets a null map
        // and dismiss stores nothing.
        if (mode == selected_sources_for_search) {
            checkedSources = CacheHelper.getSearchSources();
        } else if (mode == selected_sources_for_auto_search) {
            checkedSources = CacheHelper.getAutoSearchSources();
        }

        mGridView = findViewById(R.id.mGridView);
        checkAll = findViewById(R.id.checkAll);
        clearAll = findViewById(R.id.clearAll);


        adapter = new SourceAdapter();
        mGridView.setHasFixedSize(true);

        int focusedPosition = 0;
        // Integer division by 10, then clamped to 2..3 columns. For example, 15 sources give 1,
        // raised to 2; 25 give 2; 40 give 4, lowered to 3.
        int spanSizes = searchableSources.size() / 10;
        if (spanSizes <= 1)
            spanSizes = 2;
        if (spanSizes >= 3)
            spanSizes = 3;

        mGridView.setLayoutManager(new V7GridLayoutManager(this.getContext(), spanSizes));

        View frameRoot = findViewById(R.id.root);
        ViewGroup.LayoutParams frameParams = frameRoot.getLayoutParams();
        // The width grows 260 design units per extra column: 2 columns give 660 and 3 give 920
        // before conversion to pixels.
        frameParams.width = AutoSizeUtils.mm2px(this.getContext(), 400 + ((spanSizes - 1) * 260));
        mGridView.setAdapter(adapter);
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(searchableSources);
        // The adapter holds the same map reference as checkedSources, so changes made through the
        // grid or the buttons are what dismiss later reads.
        adapter.selectedKeys = checkedSources;
        adapter.notifyDataSetChanged();
        // Focus goes to the first source, in list order, whose key is in the stored selection.
        // With no match, or no stored map, it stays at 0.
        if (checkedSources != null) {
            for (int i = 0; i < searchableSources.size(); ++i) {
                String key = searchableSources.get(i).getKey();
                if (checkedSources.containsKey(key)) {
                    focusedPosition = i;
                    break;
                }
            }
        }
        // Posted to the grid's message queue, so the scroll runs after construction instead of
        // during it.
        mGridView.post(new ScrollRunnable(focusedPosition, 6, this));

        // Both buttons share ActionClickListener, and the int picks the action: 0 for checkAll, 1
        // for clearAll.
        checkAll.setOnClickListener(new ActionClickListener(this, 0));
        clearAll.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void dismiss() {

        // When the map is null, nothing is stored and no toast is shown, but the dialog still
        // closes.
        Map checked = adapter.selectedKeys;
        if (checked != null) {
            String uri = "";
            int selectedSize;
            boolean isAllSelected = false;
            // The selection is stored per API url; selecting every source drops the stored entry.
            if (mode == selected_sources_for_search) {
                selectedSize = checked.size();
                // All-selected is judged by count only. With 12 searchable sources, 12 checked
                // keys count as all.
                isAllSelected = searchableSources.size() == selectedSize;
                uri = AppUtils.getCurrentApi().getUrl();
                // An empty API url skips storing entirely.
                if (!uri.isEmpty()) {
                    Map _checkedMap = CacheHelper.getSearchSourceMap();
                    // Selecting everything removes this url's entry. If no stored map exists yet,
                    // nothing is written, because the default already means all.
                    if (isAllSelected) {
                        if (_checkedMap != null) {
                            if (_checkedMap.containsKey(uri)) {
                                _checkedMap.remove(uri);
                            }
                            Hawk.put("checked_sources_for_search", DispatchHolder.toJson(_checkedMap));
                        }
                    } else {
                        if (_checkedMap == null) {
                            _checkedMap = new HashMap();
                        }
                        // The whole url-to-selection map is serialized to JSON and saved, so other
                        // urls' selections are kept.
                        _checkedMap.put(uri, checked);
                        Hawk.put("checked_sources_for_search", DispatchHolder.toJson(_checkedMap));
                    }
                }
            } else if (mode == selected_sources_for_auto_search) {
                // Same steps as the search branch, but with the auto-search map and its own Hawk
                // key.
                selectedSize = checked.size();
                isAllSelected = searchableSources.size() == selectedSize;
                uri = AppUtils.getCurrentApi().getUrl();
                if (!uri.isEmpty()) {
                    Map _autoSearchSources = CacheHelper.getAutoSearchSourceMap();
                    if (isAllSelected) {
                        if (_autoSearchSources != null) {
                            if (_autoSearchSources.containsKey(uri)) {
                                _autoSearchSources.remove(uri);
                            }
                            Hawk.put("checked_sources_for_auto_search", DispatchHolder.toJson(_autoSearchSources));
                        }
                    } else {
                        if (_autoSearchSources == null) {
                            _autoSearchSources = new HashMap();
                        }
                        _autoSearchSources.put(uri, checked);
                        Hawk.put("checked_sources_for_auto_search", DispatchHolder.toJson(_autoSearchSources));
                    }
                }
            }
            // An empty selection has already been stored by the branches above like any other
            // selection; here it only adds a warning toast.
            if (checked.size() == 0) {
                ToastUtils.showToast("系统不允许指定为空，将重置为【接口默认】");
            }
        }
        // The parent dismiss runs after saving on every path, including the null-map one.
        super.dismiss();
    }

    @Override
    public final DialogViewBinding createContentView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_search, null, false);

        // idx holds the id of the view checked last, reported when it is missing
        int idx = R.id.checkAll;

        // Each lookup runs only if the one before it succeeded, and idx moves to the next id
        // first, so the exception names the first missing view.
        LinearLayout checkAll = (LinearLayout) ViewFinder.findChildViewById(R.id.checkAll, v);
        if (checkAll != null) {
            idx = R.id.clearAll;
            LinearLayout clearAll = (LinearLayout) ViewFinder.findChildViewById(R.id.clearAll, v);
            if (clearAll != null) {
                idx = R.id.mGridView;
                TvRecyclerView mGridView = (TvRecyclerView) ViewFinder.findChildViewById(R.id.mGridView, v);
                if (mGridView != null) {
                    idx = R.id.root;
                    LinearLayout root = (LinearLayout) ViewFinder.findChildViewById(R.id.root, v);
                    if (root != null) {
                        // The inflated root view is cast to FrameLayout, and the binding is stored
                        // in this.binding as well as returned.
                        this.binding = new DialogHolder((FrameLayout) v, 1);
                        return this.binding;
                    }
                }
            }
        }

        // For example, if clearAll is missing, idx is R.id.clearAll and the message ends with that
        // view's resource name.
        String resourceName = v.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
