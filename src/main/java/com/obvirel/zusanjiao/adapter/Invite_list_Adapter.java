/*
 * Renders Community_Records_List_Bean recruitment records as cards. Each card shows a tag, the
 * title, age range, company name, degree, pay form, creation time and a company logo loaded with
 * Glide. Text fields with empty values are hidden, while a missing logo shows the near_default
 * drawable. A tap that is not a rapid repeat opens Invite_Detail_Activity for the record's
 * recruitmentId. The adapter's Context has to be a BaseActivity for that click to work.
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

import com.bumptech.glide.Glide;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Invite_Detail_Activity;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.mode.Community_Records_List_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

import java.util.List;

public class Invite_list_Adapter extends RecyclerView.Adapter<Invite_list_Adapter.ViewHolder> {
    private Context mContext;
    private List<Community_Records_List_Bean> recordList;
    private LayoutInflater mLayoutInflater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * recordList stays null here, so getItemCount returns 0.
     */
    public Invite_list_Adapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public Invite_list_Adapter(Context context, List<Community_Records_List_Bean> RecordList) {
        mContext = context;
        recordList = RecordList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Invite_list_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it; RecyclerView adds it to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invitelist, parent, false);
        return new Invite_list_Adapter.RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(Invite_list_Adapter.ViewHolder holder, int position) {
        final Community_Records_List_Bean bean = recordList.get(position);
        // The cast is sound because only RechargeHolder instances are created.
        RechargeHolder mHolder = (RechargeHolder) holder;
//        0:最新，1:置顶
        if (!Tool.isNullString(bean.getTop())) {
            mHolder.TvTitle.setVisibility(View.VISIBLE);
            // "0" shows "最新" on invite_new_shape and "1" shows "置顶" on invite_top_shape, as in
            // Invite_info_Adapter.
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
                // Unknown values change nothing, so a recycled row keeps its previous tag text and
                // colours.
                default:
                    break;
            }
        } else {
            // An empty top value gets the same "最新" look as "0".
            mHolder.TvTitle.setVisibility(View.VISIBLE);
            mHolder.TvTitle.setText("最新");
            mHolder.TvTitle.setTextColor(mContext.getResources().getColor(R.color.newtextcolor));
            mHolder.TvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.invite_new_shape));
        }

        // The record title goes into TvContent, since TvTitle carries the tag.
        if (Tool.isNullString(bean.getTitle())) {
            mHolder.TvContent.setVisibility(View.GONE);
        } else {
            mHolder.TvContent.setVisibility(View.VISIBLE);
            mHolder.TvContent.setText(bean.getTitle());
        }

        if (Tool.isNullString(bean.getAgeRange())) {
            mHolder.tvage.setVisibility(View.GONE);
        } else {
            mHolder.tvage.setVisibility(View.VISIBLE);
            mHolder.tvage.setText(bean.getAgeRange());
        }

        // The company name is placed in the view bound as tvCommunityName.
        if (Tool.isNullString(bean.getCorporateName())) {
            mHolder.tvCommunityName.setVisibility(View.GONE);
        } else {
            mHolder.tvCommunityName.setVisibility(View.VISIBLE);
            mHolder.tvCommunityName.setText(bean.getCorporateName());
        }

        if (Tool.isNullString(bean.getDegree())) {
            mHolder.tvxueli.setVisibility(View.GONE);
        } else {
            mHolder.tvxueli.setVisibility(View.VISIBLE);
            mHolder.tvxueli.setText(bean.getDegree());
        }

        // "0" and "1" both show "薪资日结" and "2" shows "薪资面议". Any other non-empty value leaves the
        // view visible with the text from its last bind.
        if (!Tool.isNullString(bean.getClearingForm())) {
            mHolder.tvclearingForm.setVisibility(View.VISIBLE);
            switch (bean.getClearingForm()) {
                case "0":
                    mHolder.tvclearingForm.setText("薪资日结");
                    break;
                case "1":
                    mHolder.tvclearingForm.setText("薪资日结");
                    break;
                case "2":
                    mHolder.tvclearingForm.setText("薪资面议");
                    break;
                default:
                    break;
            }
        } else {
            // An empty pay form hides the view, so a recycled row shows nothing stale.
            mHolder.tvclearingForm.setVisibility(View.GONE);
        }

        // The time is shown as preformatted by the bean, with no parsing here.
        if (Tool.isNullString(bean.getCreateTimeFormat())) {
            mHolder.tvTime.setVisibility(View.GONE);
        } else {
            mHolder.tvTime.setVisibility(View.VISIBLE);
            mHolder.tvTime.setText(bean.getCreateTimeFormat());
        }

        //企业图标
        Glide.with(mContext)
                .load(bean.getCorporateLogo())
                .skipMemoryCache(true)
                .placeholder(R.drawable.near_default)
                .error(R.drawable.near_default)
                .centerCrop()
                .dontAnimate()
                .into(mHolder.imgCompanyIcon);

        // The Glide call above skips the memory cache, uses near_default as both the placeholder
        // and the error image, centre-crops the logo and turns off the fade, so a null or failed
        // logo shows the default image.
        mHolder.LLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within the fast-click window does nothing at all.
                if (ClickFastUtil.isFastClick()) {
                } else {
                    // The cast throws if the Context given to the constructor is not a
                    // BaseActivity.
                    BaseActivity baseactivity = (BaseActivity) mContext;
                    Intent intent = new Intent(mContext, Invite_Detail_Activity.class);
                    // The id goes into the Intent as a string built by concatenation.
                    intent.putExtra("recruitmentId", bean.getRecruitmentId() + "");
                    baseactivity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return recordList == null ? 0 : recordList.size();
    }


    /**
     * Card holder whose nine view fields ButterKnife fills through
     * Invite_list_Adapter$RechargeHolder_ViewBinding.
     */
    public class RechargeHolder extends ViewHolder {

        @BindView(R.id.Tv_title)
        TextView TvTitle;
        @BindView(R.id.Tv_content)
        TextView TvContent;
        @BindView(R.id.tvage)
        TextView tvage;
        @BindView(R.id.tvxueli)
        TextView tvxueli;
        @BindView(R.id.tvclearingForm)
        TextView tvclearingForm;
        @BindView(R.id.img_companyIcon)
        RoundAngleImageViewAll imgCompanyIcon;
        @BindView(R.id.Tv_communityName)
        TextView tvCommunityName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.LL_item)
        LinearLayout LLItem;

        /**
         * ButterKnife.bind fills the fields, and the returned Unbinder is not kept, so the views
         * stay referenced for the holder's life.
         */
        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
