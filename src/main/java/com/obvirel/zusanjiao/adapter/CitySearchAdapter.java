/*
 * Builds a search-result row for each CityBean, showing just its city name in tvCityName. The
 * caller chooses the row layout, and BaseQuickAdapter holds the list.
 */
package com.obvirel.zusanjiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

public class CitySearchAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {


    public CitySearchAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tvCityName, item.getCityName());
    }


}
