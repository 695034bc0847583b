/*
 * Drops down a list of SimpleCommunityBean items under an anchor view. Item clicks go through
 * CommunityTypeAdapter to the OnclickListener given to the constructor. The list given to
 * setDataList reaches the adapter only in toShow.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.CommunityTypeAdapter;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.SimpleCommunityBean;

import java.util.List;

public class CommunityPopWindow extends MyPopWindow {
    /**
     * Only stores the list; the adapter sees it on the next toShow call.
     */
    public void setDataList(List<SimpleCommunityBean> dataList) {
        this.dataList = dataList;
    }

    private List<SimpleCommunityBean> dataList;
    private RecyclerView recyclerView;
    private CommunityTypeAdapter communityTypeAdapter;

    public CommunityPopWindow(Context context, OnclickListener onclickListener) {
        super(context, onclickListener);
    }

    @Override
    protected void initEvent() { }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.pop_community_list;
    }

    @Override
    protected void findView() {
        recyclerView = findViewById(R.id.rvCommunity);
    }

    @Override
    protected void initView() {
        // Integer half of the app screen height, e.g. 1920 pixels gives 960.
        setMaxHeight(ScreenUtils.getAppScreenHeight()*1/2);
        setWidthAsAnchorView(true);
        setBackgroundColor(Color.TRANSPARENT);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        communityTypeAdapter = new CommunityTypeAdapter(R.layout.item_pop_community,onclickListener);
        communityTypeAdapter.initListener();
        recyclerView.setAdapter(communityTypeAdapter);
    }

    @Override
    public void toShow(View view) {
        // A null list keeps whatever the adapter showed before.
        if(dataList!=null){
            communityTypeAdapter.setList(dataList);
        }
        super.toShow(view);
    }
}
