/*
 * RecyclerView adapter that shows each SourceBean in items as a checkbox labelled with the bean's
 * name. A box is checked when selectedKeys contains the bean's key. Every bind attaches a
 * SourceCheckListener that carries this adapter, the bean and its position, so check changes are
 * handled by that listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class SourceAdapter
extends androidx.recyclerview.widget.u8d2du5207u8d39u52ffu52ff {
    public final ArrayList items;
    public Map selectedKeys;

    public SourceAdapter() {
        this.items = new ArrayList<>();
        this.selectedKeys = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SourceViewHolder viewHolder = (SourceViewHolder) holder;
        // The bean is picked by the holder's adapter position, not by the position argument.
        int adapterPosition = viewHolder.getAdapterPosition();
        SourceBean bean = (SourceBean) this.items.get(adapterPosition);
        String name = bean.getName();
        CheckBox checkBox = viewHolder.checkBox;
        checkBox.setText(name);
        // The old listener is removed first, so setting the checked state for this bean cannot
        // fire a listener left from the item this recycled view showed before.
        checkBox.setOnCheckedChangeListener(null);
        Map keys = this.selectedKeys;
        // If selectedKeys is null, the checked state is not set, and a recycled box keeps its
        // previous state.
        if (keys != null) {
            checkBox.setChecked(keys.containsKey(bean.getKey()));
        }
        checkBox.setTag(bean);
        checkBox.setOnCheckedChangeListener(new SourceCheckListener(this, bean, adapterPosition));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_dialog_checkbox_search, group, false);
        SourceViewHolder viewHolder = new SourceViewHolder(view);
        // The checkbox is looked up once here and kept in the holder for all later binds.
        CheckBox checkBox = viewHolder.checkBox = (CheckBox) view.findViewById(R.id.oneSearchSource);
        Drawable drawable = view.getResources().getDrawable(R.drawable.selector_checkbox);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set; here a square
        // of 30 design units via AutoSizeUtils.
        drawable.setBounds(0, 0, AutoSizeUtils.mm2px(view.getContext(), 30.0f),
                AutoSizeUtils.mm2px(view.getContext(), 30.0f));
        checkBox.setCompoundDrawables(drawable, null, null, null);
        return viewHolder;
    }
}
