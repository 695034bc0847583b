/*
 * Lists communities as single-choice tags. Each row's tvSort is drawn selected from the bean's own
 * selected flag, and a tap moves that flag to the tapped item. initListener must be called to
 * register the tvSort click. After each tap, onSelected, if a listener is set, receives the
 * position, even when that item was already selected. The selection lives in the data beans, so it
 * survives rebinding, and a new list brings its own selection state.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.CommunitySearchDtoListBean;

import java.util.List;

/**
 * 社区的适配器
 */

public class CommunitySelectedAdapter extends BaseQuickAdapter<CommunitySearchDtoListBean, BaseViewHolder> {

    /**
     * Written only while rows are bound, so it holds the position of the last selected row drawn.
     * It stays -1 until one is drawn and is never reset here.
     */
    protected int lastSelectedPosition = -1;
    protected onSelectedListener selectedListener;


    public CommunitySelectedAdapter(int layoutId, onSelectedListener selectedListener) {
        super(layoutId);
        this.selectedListener = selectedListener;
    }


    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySearchDtoListBean item) {
        helper.setText(R.id.tvSort, item.getCommunityName());
        TextView textView = helper.getView(R.id.tvSort);
        // Applied on every bind, whether true or false, so a recycled view never keeps another
        // row's highlight.
        textView.setSelected(item.isSelected());
        if (item.isSelected()) {
            lastSelectedPosition = helper.getAdapterPosition();
        }
    }

    public void initListener() {
        addChildClickViewIds(R.id.tvSort);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvSort) {
                    List<CommunitySearchDtoListBean> data = adapter.getData();
                    // For example, with item 2 selected, tapping item 5 clears 2 and redraws it,
                    // then selects 5 and redraws it. Tapping 2 again skips all of this.
                    if (!data.get(position).isSelected()) {
                        // Looked up rather than taken from lastSelectedPosition, which may
                        // belong to the previous county's list.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()) {
                                data.get(i).setSelected(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        data.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                    }

                    if (selectedListener != null) {
                        selectedListener.onSelected(position);
                    }
                }
            }
        });
    }


    public interface onSelectedListener {
        public void onSelected(int position);
    }


}
