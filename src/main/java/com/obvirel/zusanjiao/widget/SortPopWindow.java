/*
 * A single-choice sort popup on MyPopWindow's hooks: one list whose rows use ItemAdapter with the
 * popup's listener, loaded from setDataList each time toShow runs. It has no other controls, so
 * initEvent adds nothing.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.ItemAdapter;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.ItemBean;

import java.util.List;

/**
 * 排序PopWindow: one choice from the sort orders; a tap reports its position with onclick(int).
 */
public class SortPopWindow extends MyPopWindow {

    private RecyclerView recyclerView;
    private ItemAdapter itemAdapter;
    private List<ItemBean> dataList;

    public SortPopWindow(Context context, OnclickListener onclickListener) {
        super(context, onclickListener);
    }

    /** Shown on the next toShow. */
    public void setDataList(List<ItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.pop_community_list;
    }

    @Override
    protected void findView() {
        // initView depends on this lookup, since it configures recyclerView.
        recyclerView = findViewById(R.id.rvCommunity);
    }

    @Override
    protected void initView() {
        // Caps the popup at half the app screen height, e.g. 1200 on a 2400px screen.
        setMaxHeight(ScreenUtils.getAppScreenHeight() * 1 / 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new ItemAdapter(R.layout.item_pop_community);
        itemAdapter.initListener(onclickListener);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void toShow(View view) {
        // Without a list from setDataList the adapter keeps the rows it already has.
        if (dataList != null) {
            itemAdapter.setList(dataList);
        }
        super.toShow(view);
    }
}
