/*
 * Shows one house facility per row: its title, plus the "show" image when its have flag is "1" and
 * the "hide" image otherwise, both loaded by Glide with the shared GlideUtil options. The
 * constructor passes only the layout, so items are supplied afterwards through BaseQuickAdapter.
 */
package com.obvirel.zusanjiao.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.FurnitureBean;
import com.obvirel.zusanjiao.util.GlideUtil;

/**
 * 房子设施
 */

public class HouseFurnitureAdapter extends BaseQuickAdapter<FurnitureBean, BaseViewHolder> {
    public HouseFurnitureAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FurnitureBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // A null have flag, or any value other than "1", picks the hide image.
        if ("1".equals(item.getHave())) {
            Glide.with(getContext())
                    .load(item.getShowImg())
                    .apply(GlideUtil.OPTIONS)
                    .into((ImageView) helper.getView(R.id.imgFurniture));
        } else {
            Glide.with(getContext())
                    .load(item.getHideImg())
                    .apply(GlideUtil.OPTIONS)
                    .into((ImageView) helper.getView(R.id.imgFurniture));
        }
    }
}
