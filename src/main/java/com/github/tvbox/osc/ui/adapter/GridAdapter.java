/*
 * Binds each video to its name, note and poster; in linear mode the poster view is hidden and no
 * image is loaded.
 */
package com.github.tvbox.osc.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;

import java.util.ArrayList;

import unnamed.AppUtils;

/**
 * Videos of a category page: a poster grid, or a plain list of names when the category asks for
 * the linear style.
 */
public class GridAdapter extends BaseQuickAdapter<Movie.Video, BaseViewHolder> {
    private final boolean linear;

    public GridAdapter(boolean linear) {
        super(R.layout.item_grid, new ArrayList<>());
        this.linear = linear;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie.Video item) {
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvNote, item.note == null ? "" : item.note);
        // The note view is shown only when the note has text; a null note is first set as an empty
        // string.
        helper.setGone(R.id.tvNote, !TextUtils.isEmpty(item.note));
        ImageView thumb = helper.getView(R.id.ivThumb);
        if (linear) {
            helper.setGone(R.id.ivThumb, false);
            return;
        }
        helper.setGone(R.id.ivThumb, true);
        if (!TextUtils.isEmpty(item.pic)) {
            // The poster URL goes through AppUtils.parseSourceUrl, with the loading placeholder
            // shown until the image arrives; a video without a picture gets the placeholder alone.
            AppUtils.parseSourceUrl(item.pic).placeholder(R.drawable.img_loading_placeholder).into(thumb);
        } else {
            thumb.setImageResource(R.drawable.img_loading_placeholder);
        }
    }
}
