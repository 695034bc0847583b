/*
 * Binds each area entry from the address data to a list row, writing the entry's name into the
 * row's text view with id textview and coloring it by the entry's status flag.
 */
package com.obvirel.zusanjiao.addressTool;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.ChildrenBeanX, BaseViewHolder> {
    public AreaAdapter(int layoutId, @Nullable List<AddressBean.ChildrenBeanX> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBean.ChildrenBeanX item) {
        baseViewHolder.setText(R.id.textview,item.getName());
        // Both branches set a color on every bind, so a recycled row never keeps the color of the
        // item it showed before.
        baseViewHolder.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#CE0000"):Color.parseColor("#333333"));

    }
}
