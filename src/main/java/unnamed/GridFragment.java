/*
 * Shows one category's items as a paged grid or list, with pages fetched through a view model.
 * initData runs initView, initViewModel and loadData in that order, so the grid and its loading
 * service exist before the first fetch. Each later initView call pushes the current grid, adapter
 * and paging state onto the stack. It then hides the old grid and adds a fresh one beside it. The
 * category's flag picks a list layout or a five-column grid, both for the adapter and the layout
 * manager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class GridFragment extends BaseFragment<GridBinding> {
    public GridAdapter adapter;
    public View emptyView = null;
    public TvRecyclerView gridview;
    public int startPage = 1;
    public SourceBean sourceBean;
    /**
     * Saved grids, newest on top; initView pushes one for each grid it replaces.
     */
    public final Stack<GridViewState> stack = new Stack<>();
    public MovieSort.SortData sortData = null;
    /**
     * Page to request next; initView resets it to 1 for every new grid.
     */
    public int page = 1;
    public boolean isLoad = false;
    public ResultSink sourceViewModel;

    /**
     * Shows the loading view, then queues a CategoryLoadTask for the current category, home source
     * key and page on the view model's executor. The task receives the view model, whose liveData
     * initViewModel observes.
     */
    public final void loadData() {
        LoadService loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        this.isLoad = false;
        MovieSort.SortData sortData = this.sortData;
        // The selected-filter count is posted only when the category has a non-empty filter list;
        // otherwise nothing is posted.
        if (sortData != null && sortData.filters != null && !sortData.filters.isEmpty()) {
            int iFilterSelectCount = this.sortData.filterSelectCount();
            try {
                // Any exception from posting is swallowed, so the load below still runs.
                EventBus.getDefault().post(new IntPayload(16, Integer.valueOf(iFilterSelectCount)));
            } catch (Exception unused) {
            }
        }
        ResultSink sourceViewModel = this.sourceViewModel;
        String key = SourceRepository.get().getHomeSourceBean().getKey();
        // This throws NullPointerException if initViewModel has not run, before anything reaches
        // the executor.
        sourceViewModel.getClass();
        sourceViewModel.executor.execute(new CategoryLoadTask(sourceViewModel, this.sortData, key, this.page));
    }

    public final boolean isLinearLayout() {
        MovieSort.SortData sortData = this.sortData;
        // True only when the flag's first character is '1'. For example, flag "1" gives a list,
        // while "0", an empty flag, a null flag or no category gives a grid.
        return (sortData == null || sortData.flag == null || sortData.flag.length() == 0 || '1' != this.sortData.flag.charAt(0)) ? false : true;
    }

    public final void initViewModel() {
        // A second call keeps the existing view model and attaches no second observer.
        if (this.sourceViewModel != null) {
            return;
        }
        ResultSink sourceViewModel = this.sourceViewModel = (ResultSink) new ViewModelProvider(this).get(ResultSink.class);
        sourceViewModel.liveData.observe(this, new DispatchHolder(this, 25));
    }

    @Override // unnamed.BaseFragment
    public final DialogViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_grid, viewGroup, false);
        int i = R.id.mGridView;
        TvRecyclerView tvRecyclerView = (TvRecyclerView) ViewFinder.findChildViewById(i, viewInflate);
        // Fails at once, naming the missing resource, when the layout lacks the grid.
        if (tvRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
        return new GridBinding((LinearLayout) viewInflate, 3);
    }

    @Override // unnamed.BaseFragment
    public final void initData() {
        // initView must come first because it creates the adapter and loadService that loadData
        // uses, and initViewModel must come before loadData, which needs the view model.
        initView();
        initViewModel();
        loadData();
    }

    public final void initView() {
        // Keep the state of the current grid before it is replaced by a new one
        if (this.gridview != null) {
            // The placeholder values are all overwritten below. The category id goes to title,
            // page to columnCount, startPage to selectedIndex and isLoad to focused.
            GridViewState gridViewState = new GridViewState();
            gridViewState.title = "";
            gridViewState.columnCount = 1;
            gridViewState.selectedIndex = 1;
            gridViewState.focused = false;
            gridViewState.emptyView = null;
            gridViewState.title = this.sortData.id;
            gridViewState.recyclerView = this.gridview;
            gridViewState.adapter = this.adapter;
            gridViewState.columnCount = this.page;
            gridViewState.selectedIndex = this.startPage;
            gridViewState.focused = this.isLoad;
            gridViewState.emptyView = this.emptyView;
            this.stack.push(gridViewState);
        }
        TvRecyclerView tvRecyclerView = this.gridview;
        if (tvRecyclerView == null) {
            // The first call takes the grid from the inflated layout.
            this.gridview = (TvRecyclerView) findViewById(R.id.mGridView);
        } else {
            // Later calls build a new grid that copies the old one's layout params, padding and
            // clipping, then add it to the same parent.
            TvRecyclerView tvRecyclerView2 = new TvRecyclerView(this.context);
            tvRecyclerView2.盒付购付付(10, 10);
            tvRecyclerView2.setLayoutParams(this.gridview.getLayoutParams());
            tvRecyclerView2.setPadding(this.gridview.getPaddingLeft(), this.gridview.getPaddingTop(), this.gridview.getPaddingRight(), this.gridview.getPaddingBottom());
            tvRecyclerView2.setClipToPadding(this.gridview.getClipToPadding());
            ((ViewGroup) this.gridview.getParent()).addView(tvRecyclerView2);
            // The old grid stays attached but takes no space.
            this.gridview.setVisibility(View.GONE);
            this.gridview = tvRecyclerView2;
            tvRecyclerView2.setVisibility(View.VISIBLE);
        }
        this.gridview.setHasFixedSize(true);
        GridAdapter gridAdapter = new GridAdapter(isLinearLayout());
        this.adapter = gridAdapter;
        // Paging and load state restart for the new grid; the old values were already saved on the
        // stack.
        this.page = 1;
        this.startPage = 1;
        this.isLoad = false;
        this.gridview.setAdapter(gridAdapter);
        // Uses the same flag test as the adapter, so the adapter and layout manager always agree
        // on list versus grid.
        if (isLinearLayout()) {
            this.gridview.setLayoutManager(new V7LinearLayoutManager(1));
        } else {
            this.gridview.setLayoutManager(new V7GridLayoutManager(this.context, 5));
        }
        this.adapter.setOnLoadMoreListener(new LoadMoreAdapterListener(this), this.gridview);
        this.gridview.setOnItemListener(new KeyStatusEntry(27));
        this.gridview.setOnInBorderKeyEventListener(new KeyStatusEntry(28));
        this.adapter.setOnItemClickListener(new GridItemClickListener(this));
        this.adapter.setOnItemLongClickListener(new GridItemLongClickListener(this));
        this.adapter.setLoadMoreView(new LoadMoreView());
        // Re-registers loadService on the current grid, so loading and reload states cover the
        // visible one.
        this.loadService = LoadSir.getDefault().register(this.gridview, new ReloadListener(this));
    }
}
