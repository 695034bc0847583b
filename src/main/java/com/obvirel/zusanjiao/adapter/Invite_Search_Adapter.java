/*
 * Lists Near_Community_RecordBean entries as rows of name and distance, and lets the user pick one
 * to hand back to the screen that opened this one. onCreateViewHolder always builds a
 * RechargeHolder, and onBindViewHolder casts back to it. The row at position 0 is styled as a
 * fixed heading and ignores clicks. A click on any other row puts its bean into the result Intent,
 * sets the result code from CodeConfig and finishes mContext.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.mode.Near_Community_RecordBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

public class Invite_Search_Adapter extends RecyclerView.Adapter<Invite_Search_Adapter.ViewHolder> {
    private BaseActivity mContext;
    private List<Near_Community_RecordBean> mRecordsBeanList;
    private LayoutInflater mLayoutInflater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This constructor leaves mRecordsBeanList null, so getItemCount reports 0 and no row is bound
     * until a list exists.
     */
    public Invite_Search_Adapter(BaseActivity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public Invite_Search_Adapter(BaseActivity context, List<Near_Community_RecordBean> RecordsBeanList) {
        mContext = context;
        mRecordsBeanList = RecordsBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Invite_Search_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // layout params for the item's root.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite_search, parent, false);
        return new Invite_Search_Adapter.RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(Invite_Search_Adapter.ViewHolder holder, int position) {
        final Near_Community_RecordBean bean = mRecordsBeanList.get(position);
        // The cast always holds because onCreateViewHolder creates nothing but RechargeHolder.
        RechargeHolder mHolder = (RechargeHolder) holder;

        if (Tool.isNullString(bean.getName())) {
            mHolder.tvCmmunityName.setVisibility(View.GONE);
        } else {
            mHolder.tvCmmunityName.setVisibility(View.VISIBLE);
            mHolder.tvCmmunityName.setText(bean.getName());
        }

        // The distance is turned into text by concatenation before the empty check; a distance of
        // 1.5 becomes "1.5" and is shown as "1.5km".
        if (Tool.isNullString(bean.getDistance() + "")) {
            mHolder.tvDistance.setVisibility(View.GONE);
        } else {
            mHolder.tvDistance.setVisibility(View.VISIBLE);
            mHolder.tvDistance.setText(bean.getDistance() + "km");
        }

        // This block must come after the two checks above because it overrides them: row 0 always
        // shows its name and always hides the distance. The else branch restores the normal
        // colour, since a recycled holder may last have shown row 0.
        if (position == 0) {
            mHolder.tvCmmunityName.setTextColor(mContext.getResources().getColor(R.color.newtextcolor));
            mHolder.tvCmmunityName.setVisibility(View.VISIBLE);
            mHolder.tvDistance.setVisibility(View.GONE);
        } else {
            mHolder.tvCmmunityName.setTextColor(mContext.getResources().getColor(R.color.colorTextG4));
        }

        mHolder.LLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, and row 0 never returns a result; position is the
                // index captured when the row was bound.
                if (!ClickFastUtil.isFastClick()) {
                    if (position != 0) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The whole bean travels in the result under the key "CityBean", so the
                        // receiver reads it back as a Parcelable.
                        bundle.putParcelable("CityBean", bean);
                        intent.putExtras(bundle);
                        mContext.setResult(CodeConfig.LOCATION_COMUNITY_RESULT_CODE, intent);
                        mContext.finishActivity();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mRecordsBeanList == null ? 0 : mRecordsBeanList.size();
    }


    /**
     * Holds the row's name, distance and clickable container, filled by ButterKnife through
     * Invite_Search_Adapter$RechargeHolder_ViewBinding.
     */
    public class RechargeHolder extends ViewHolder {

        @BindView(R.id.tvCmmunityName)
        TextView tvCmmunityName;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.LL_item)
        LinearLayout LLItem;

        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
