/*
 * Shows SimpleCommunityBean names as a row of single-choice tags and reports taps through
 * OnclickListener.onclick with the tapped position. The selected state is kept in each bean:
 * convert draws it, and the click handler moves it to the tapped item. initListener has to be
 * called before taps do anything.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.SimpleCommunityBean;

import java.util.List;

public class  CommunityTypeAdapter extends BaseQuickAdapter<SimpleCommunityBean, BaseViewHolder> {


    private OnclickListener listener;


    public CommunityTypeAdapter(int layoutId, OnclickListener listener) {
        super(layoutId);
        this.listener = listener;
    }


    /**
     * Set in convert whenever a selected row is drawn. Until then it is -1, and nothing here
     * resets it when the data changes.
     */
    private int lastSelectedPosition = -1;


    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleCommunityBean item) {
        helper.setText(R.id.tvSort, item.getName());
        TextView textView = helper.getView(R.id.tvSort);
        // Set for every row, so a recycled view loses a stale highlight.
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
                    List<SimpleCommunityBean> data = adapter.getData();
                    // Only an unselected tap changes state. Every selected bean is cleared and
                    // redrawn, then the tapped one is set and redrawn, which leaves exactly one
                    // selected.
                    if (!data.get(position).isSelected()) {
                        // Looked up rather than taken from lastSelectedPosition, which may
                        // belong to the previous city's list.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()) {
                                data.get(i).setSelected(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        data.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                    }
                    // Fires even when the tapped tag was already selected.
                    if (listener != null) {
                        listener.onclick(position);
                    }

                }
            }
        });
    }

}
