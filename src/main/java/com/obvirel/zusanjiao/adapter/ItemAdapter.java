/*
 * Keeps one selected entry in a BaseQuickAdapter list of ItemBean, showing each bean's title and
 * selected state on tvSort. convert and the click listener share lastSelectedPosition: convert
 * records where a selected bean was last bound, and the listener uses that index to deselect it.
 * Clicks on tvSort reach the listener only after initListener has been called.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.ItemBean;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    /**
     * -1 means no selected bean has been bound yet. Only convert updates this field, so it changes
     * when a row is rebound, not at the moment of a click.
     */
    protected int lastSelectedPosition = -1;

    public ItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean bean) {
        holder.setText(R.id.tvSort, bean.getTitle());
        TextView text = holder.getView(R.id.tvSort);
        text.setSelected(bean.isSelected());
        // The field is set and never cleared here. If several beans are selected, the one bound
        // last wins.
        if (bean.isSelected()){
            lastSelectedPosition = holder.getAdapterPosition();
        }
    }

    public void initListener(OnclickListener onclickListener) {
        // tvSort has to be registered as a child click view, or onItemChildClick never fires for
        // it.
        addChildClickViewIds(R.id.tvSort);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tvSort) {
                    List<ItemBean> data = baseQuickAdapter.getData();
                    // Suppose item 2 is selected and item 5 is clicked. Bean 2 is deselected and
                    // refreshed, then bean 5 is selected and refreshed, and rebinding 5 moves
                    // lastSelectedPosition to 5. Clicking an item that is already selected changes
                    // nothing here.
                    if (!data.get(i).isSelected()) {
                        if (lastSelectedPosition != -1) {
                            data.get(lastSelectedPosition).setSelected(false);
                            baseQuickAdapter.notifyItemChanged(lastSelectedPosition);
                        }
                        data.get(i).setSelected(true);
                        baseQuickAdapter.notifyItemChanged(i);
                    }
                    // The callback runs on every tvSort click, including clicks on the item that
                    // is already selected.
                    if (onclickListener != null) {
                        onclickListener.onclick(i);
                    }
                }


            }
        });
    }
}
