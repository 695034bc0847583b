/*
 * Shows a popup list of ItemBean entries in a vertical RecyclerView, capped at half the app screen
 * height and as wide as its anchor view. initRecyclerView uses the recyclerView that findView
 * assigns, so findView has to run before initView. The listener given to the constructor is handed
 * to the adapter. The list passed to setDataList reaches the adapter only when toShow runs.
 */
package com.obvirel.zusanjiao.widget.words;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.ItemAdapter;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.ItemBean;
import com.obvirel.zusanjiao.widget.MyPopWindow;

import java.util.List;

/**
 * 管理房型选择
 */
public class DayHouseTypePopWindow extends MyPopWindow {

    private RecyclerView recyclerView;
    private ItemAdapter simpleAdapter;
    private List<ItemBean> dataList;

    public void setDataList(List<ItemBean> dataList) {
        this.dataList = dataList;
    }

    public DayHouseTypePopWindow(Context context, OnclickListener onclickListener) {
        super(context, onclickListener);
    }

    @Override
    protected void findView() {
        recyclerView = findViewById(R.id.rvCommunity);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // Integer arithmetic multiplies before dividing, so a 2000 px app height gives a 1000 px
        // cap.
        setMaxHeight(ScreenUtils.getAppScreenHeight()*1/2);
        setWidthAsAnchorView(true);
        setBackgroundColor(0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        simpleAdapter = new ItemAdapter(R.layout.item_pop_community);
        simpleAdapter.initListener(this.onclickListener);
        recyclerView.setAdapter(simpleAdapter);
    }

    @Override
    public void toShow(View view) {
        // With no list set, the adapter keeps whatever it already holds, so an earlier list stays
        // on screen.
        if (dataList != null) {
            simpleAdapter.setList(dataList);
        }
        super.toShow(view);
    }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.pop_community_list;
    }
}
