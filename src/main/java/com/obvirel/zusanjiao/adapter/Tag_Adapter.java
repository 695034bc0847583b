/*
 * Shows a fixed count of three rows, each inflated from item_tag as a RechargeHolder.
 * onBindViewHolder sets nothing, so every row looks as inflated. An OnItemClickListener can be
 * stored through setOnItemClickListener.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvirel.zusanjiao.R;

public class Tag_Adapter extends RecyclerView.Adapter<Tag_Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    //把接口对象定义成成员变量
    private OnItemClickListener mOnItemClickListener;

    public Tag_Adapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        // Every holder is a RechargeHolder, which runs ButterKnife.bind on its item view.
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data; showing a different number of rows means changing
        // this value.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RechargeHolder extends ViewHolder {
        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接口回调
    public interface OnItemClickListener {
        void itemClick(int position);
    }


}
