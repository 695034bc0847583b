/*
 * Fills one row per CityBean, writing only its city name into tvCityName of the row layout the
 * caller passes in. The rows come from BaseQuickAdapter's data list.
 */
package com.obvirel.zusanjiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {


    public CityAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tvCityName, item.getCityName());
    }


}
