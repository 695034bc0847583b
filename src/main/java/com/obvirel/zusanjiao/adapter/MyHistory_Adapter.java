/*
 * Shows history grouped by time. Each MyHistory_RecordBean becomes a row titled with its time
 * string, with a nested vertical list of that record's entries shown through a HistoryItemAdapter.
 * A new inner adapter and layout manager are made on every bind. A recycled row therefore always
 * shows the entries of the record now bound to it.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.MyHistory_RecordBean;

import java.util.List;

public class MyHistory_Adapter extends RecyclerView.Adapter<MyHistory_Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null when the constructor without a list is used. getItemCount then returns zero, so
     * onBindViewHolder is never reached with it.
     */
    List<MyHistory_RecordBean> mRecordList;


    public MyHistory_Adapter(Context mContext, List<MyHistory_RecordBean> recordList) {
        this.mContext = mContext;
        this.mRecordList = recordList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public MyHistory_Adapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // 获取当前item数据
        MyHistory_RecordBean myHistory_recordBean = mRecordList.get(i);
        holder.TvTitle.setText(myHistory_recordBean.getStr_time());
        //set item
        holder.rcView.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The entries list goes into the constructor and again through setList before the notify
        // below.
        HistoryItemAdapter adapter = new HistoryItemAdapter(R.layout.item_historychild, myHistory_recordBean.getStrTimeBeanList(), mContext);
        holder.rcView.setLayoutManager(layoutManager);
        holder.rcView.setAdapter(adapter);
        adapter.setList(myHistory_recordBean.getStrTimeBeanList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRecordList == null ? 0 : mRecordList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they must stay
     * non-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView((R.id.Tv_title))
        AppCompatTextView TvTitle;
        @BindView((R.id.rcView))
        RecyclerView rcView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
