/*
 * Single-choice list over ItemBean rows. Each row's tvSort text shows the bean's title and is
 * marked selected from the bean's flag. A tap moves the flag to the tapped row and passes that
 * row's position to onSelectedListener. Binding also reports a selected row that has children, so
 * the listener hears of a row that arrives already selected. initListener must be called for taps
 * to be handled, and lastSelectedPosition follows rows only as they are bound.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.ItemBean;

import java.util.List;

/**
 * 二级联动适配器
 */
public class LinkSelectedAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    /**
     * Stays -1 until a selected row is bound. After that it holds the adapter position of the last
     * selected row bound. Only convert writes it; taps do not.
     */
    protected int lastSelectedPosition = -1;
    /**
     * May be null; both places that call it check first.
     */
    protected onSelectedListener selectedListener;

    public LinkSelectedAdapter(int layoutResId, onSelectedListener selectedListener) {
        super(layoutResId);
        this.selectedListener = selectedListener;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean bean) {
        helper.setText(R.id.tvSort, bean.getTitle());
        TextView tvSort = helper.getView(R.id.tvSort);
        tvSort.setSelected(bean.isSelected());
        if (bean.isSelected()) {
            lastSelectedPosition = helper.getAdapterPosition();
            if (bean.isHasChild() && selectedListener != null) {
                selectedListener.onSelected(lastSelectedPosition);
            }
        }
    }

    /**
     * The constructor wires no taps. This registers tvSort as a clickable child view and installs
     * the handler.
     */
    public void initListener() {
        //单击事件
        addChildClickViewIds(R.id.tvSort);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvSort) {

                    List<ItemBean> data = adapter.getData();
                    //设置选中
                    if (!data.get(position).isSelected()) {
                        // The selected row is looked up, not taken from lastSelectedPosition:
                        // the adapter is given other lists in turn, where that position may not
                        // exist or not be the selected row.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()) {
                                data.get(i).setSelected(false);
                                adapter.notifyItemChanged(i);
                            }
                        }

                        // The new flag is set after the loop has cleared every other one, so
                        // exactly one row is selected. The old row and the new row are both
                        // redrawn.
                        data.get(position).setSelected(true);
                        adapter.notifyItemChanged(position);
                    }
                    // Also fires when the tapped row was already selected, so the same position is
                    // reported again.
                    if (selectedListener != null) {
                        selectedListener.onSelected(position);
                    }

                }
            }
        });
    }

    /**
     * --------------------选中回调接口------------------------
     */
    public interface onSelectedListener {
        /**
         * @param position 选中的位置
         */
        void onSelected(int position);
    }


}
