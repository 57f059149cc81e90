package com.github.tvbox.osc.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.SourceRepository;

/**
 * Search hits from every source: poster, name, and the site that has it.
 */
public class SearchResultAdapter extends BaseQuickAdapter<Movie.Video, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_search, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie.Video item) {
        helper.setText(R.id.tvName, item.name);
        SourceBean source = SourceRepository.get().getSource(item.sourceKey);
        helper.setText(R.id.tvSite, source == null ? "" : source.getName());
        helper.setText(R.id.tvNote, item.note == null ? "" : item.note);
        ImageView thumb = helper.getView(R.id.ivThumb);
        if (thumb != null && !TextUtils.isEmpty(item.pic)) {
            AppUtils.parseSourceUrl(item.pic).placeholder(R.drawable.img_loading_placeholder).into(thumb);
        }
    }
}
