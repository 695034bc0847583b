/*
 * Shows a list of plain strings, one per row, each written into the row's tvname text view; items
 * come through BaseQuickAdapter after construction, since the constructor takes only the layout.
 */
package com.obvirel.zusanjiao.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;

public class HouseLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvname, item);
    }
}
