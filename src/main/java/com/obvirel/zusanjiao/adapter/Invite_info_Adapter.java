/*
 * Shows CommunityBean.NoticeListBean notices, each row with a coloured tag and a title line. The
 * tag in TvTitle comes from getTop, and the notice title goes into TvContent. A tap on a row opens
 * Invite_Detail_Activity with the notice's recruitmentId. The Context passed in must be a
 * BaseActivity, because the click handler casts it.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Invite_Detail_Activity;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.mode.CommunityBean;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

public class Invite_info_Adapter extends RecyclerView.Adapter<Invite_info_Adapter.ViewHolder> {
    private Context mContext;
    private List<CommunityBean.NoticeListBean> mNoticeListBeanList;
    private LayoutInflater mLayoutInflater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Without a list, getItemCount returns 0, so no row binds.
     */
    public Invite_info_Adapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public Invite_info_Adapter(Context context, List<CommunityBean.NoticeListBean> NoticeListBeanList) {
        mContext = context;
        mNoticeListBeanList = NoticeListBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Invite_info_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inviteinfo, parent, false);
        return new Invite_info_Adapter.RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(Invite_info_Adapter.ViewHolder holder, int position) {
        // The list is read by position on every bind; if it changes, the caller has to notify the
        // adapter.
        final CommunityBean.NoticeListBean bean = mNoticeListBeanList.get(position);
        RechargeHolder mHolder = (RechargeHolder) holder;

        // The notice title goes into TvContent; TvTitle is kept for the tag.
        if (Tool.isNullString(bean.getTitle())) {
            mHolder.TvContent.setVisibility(View.GONE);
        } else {
            mHolder.TvContent.setVisibility(View.VISIBLE);
            mHolder.TvContent.setText(bean.getTitle());
        }

        //0:最新，1:置顶
        if (!Tool.isNullString(bean.getTop())) {
            // Any other non-empty value reaches default and sets nothing, so the row keeps the
            // text and style from its last bind while staying visible.
            mHolder.TvTitle.setVisibility(View.VISIBLE);
            switch (bean.getTop()) {
                case "0":
                    mHolder.TvTitle.setText("最新");
                    mHolder.TvTitle.setTextColor(mContext.getResources().getColor(R.color.newtextcolor));
                    mHolder.TvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.invite_new_shape));
                    break;
                case "1":
                    mHolder.TvTitle.setText("置顶");
                    mHolder.TvTitle.setTextColor(mContext.getResources().getColor(R.color.toptextcolor));
                    mHolder.TvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.invite_top_shape));
                    break;
                default:
                    break;
            }
        } else {
            // A missing or empty top value is drawn the same way as "0".
            mHolder.TvTitle.setVisibility(View.VISIBLE);
            mHolder.TvTitle.setText("最新");
            mHolder.TvTitle.setTextColor(mContext.getResources().getColor(R.color.newtextcolor));
            mHolder.TvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.invite_new_shape));
        }

        mHolder.LLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The cast throws ClassCastException when the adapter was built with a Context
                    // that is not a BaseActivity.
                    BaseActivity baseactivity = (BaseActivity) mContext;
                    Intent intent = new Intent(mContext, Invite_Detail_Activity.class);
                    // The id is sent as its string form, so the detail screen reads a String
                    // extra.
                    intent.putExtra("recruitmentId", bean.getRecruitmentId() + "");
                    baseactivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mNoticeListBeanList == null ? 0 : mNoticeListBeanList.size();
    }


    /**
     * Row holder whose fields ButterKnife fills through
     * Invite_info_Adapter$RechargeHolder_ViewBinding.
     */
    public class RechargeHolder extends ViewHolder {

        @BindView(R.id.Tv_title)
        TextView TvTitle;
        @BindView(R.id.Tv_content)
        TextView TvContent;
        @BindView(R.id.LL_item)
        LinearLayout LLItem;

        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
