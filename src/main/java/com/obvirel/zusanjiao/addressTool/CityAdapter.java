/*
 * Renders each city entry's name into the row's textview, using the same element type and coloring
 * rule as AreaAdapter.
 */
package com.obvirel.zusanjiao.addressTool;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressBean.ChildrenBeanX, BaseViewHolder> {
    public CityAdapter(int layoutId, @Nullable List<AddressBean.ChildrenBeanX> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBean.ChildrenBeanX item) {
        baseViewHolder.setText(R.id.textview,item.getName());
        // The status flag picks between two colors, and the color is set on every bind so a reused
        // row is always recolored.
        baseViewHolder.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#CE0000"):Color.parseColor("#333333"));

    }
}
