/*
 * The fragment callbacks run in order. onAttach stores the context, onCreateView gets the binding
 * from createViewBinding and returns its root, and onViewCreated then calls initData. As a result,
 * binding, rootView and context are all set by the time initData runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

/**
 * Base of the app's fragments: the subclass binds its layout in createViewBinding and fills it in
 * initData once the view exists.
 */
public abstract class BaseFragment<VB extends DialogViewBinding> extends Fragment {
    public Context context;
    public VB binding;
    public View rootView;
    public LoadService loadService;

    public abstract DialogViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Generic casts are erased, so this cast checks nothing; a binding of the wrong type fails
        // only later, where it is used as VB.
        binding = (VB) createViewBinding(inflater, container);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public <T extends View> T findViewById(int id) {
        // Searches only this fragment's own view tree, and returns null before onCreateView has
        // run.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
