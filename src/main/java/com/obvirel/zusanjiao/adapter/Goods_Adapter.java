/*
 * Shows goods as rows, each with an image and an optional title, and opens one of two detail
 * screens on tap depending on the item's used flag. The adapter keeps the list passed in, not a
 * copy. The one-argument constructor leaves it null, which getItemCount treats as empty. Every row
 * is created as a RechargeHolder whose views are bound in its constructor, and onBindViewHolder
 * relies on that type.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Goods_Detail_Activity;
import com.obvirel.zusanjiao.activity.Goods_Detail_SecondActivity;
import com.obvirel.zusanjiao.mode.GoodsList_RecordsBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.RoundAngleImageView;

import java.util.List;

public class Goods_Adapter extends RecyclerView.Adapter<Goods_Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<GoodsList_RecordsBean> mGoodsList_RecordsBeanList;


    public Goods_Adapter(Context context, List<GoodsList_RecordsBean> goodsList_recordsBeanList) {
        mContext = context;
        mGoodsList_RecordsBeanList = goodsList_recordsBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public Goods_Adapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new RechargeHolder(view);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RechargeHolder.
        RechargeHolder rechargeHolder = (RechargeHolder) holder;
        final GoodsList_RecordsBean bean = mGoodsList_RecordsBeanList.get(position);
        // When Tool.isNullString reports the title as empty, the view is hidden. Otherwise VISIBLE
        // is set again, so a recycled row that was hidden comes back.
        if (Tool.isNullString(bean.getTitle())) {
            rechargeHolder.tvtitle.setVisibility(View.GONE);

        } else {
            rechargeHolder.tvtitle.setVisibility(View.VISIBLE);
            rechargeHolder.tvtitle.setText(bean.getTitle());
        }
        // Because the memory cache is skipped, each bind reloads the image from disk or the
        // network. near_default shows while loading and when loading fails.
        Glide.with(mContext)
                .load(bean.getGoodsImg())
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(R.drawable.near_default)
                .error(R.drawable.near_default)
                .centerCrop()
                .dontAnimate()
                .into(rechargeHolder.goodsImg);
        // A new listener on each bind captures this row's bean and replaces the one left from the
        // view's previous item.
        rechargeHolder.LlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickFastUtil.isFastClick()) return;

                // A used value of "0" opens Goods_Detail_Activity and "1" opens
                // Goods_Detail_SecondActivity, both with the title and goods id as extras. An
                // empty or any other value makes the tap do nothing.
                if (!Tool.isNullString(bean.getUsed())) {
                    switch (bean.getUsed()) {
                        case "0":
                            Intent intent = new Intent(mContext, Goods_Detail_Activity.class);
                            intent.putExtra("goodTitle", bean.getTitle());
                            intent.putExtra("goodsId", bean.getGoodsId());
                            mContext.startActivity(intent);
                            break;
                        case "1":
                            Intent intents = new Intent(mContext, Goods_Detail_SecondActivity.class);
                            intents.putExtra("goodTitle", bean.getTitle());
                            intents.putExtra("goodsId", bean.getGoodsId());
                            mContext.startActivity(intents);
                            break;
                    }
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return mGoodsList_RecordsBeanList == null ? 0 : mGoodsList_RecordsBeanList.size();
    }

    /**
     * A plain base holder. The adapter is typed on it, but every instance is actually a
     * RechargeHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RechargeHolder extends Goods_Adapter.ViewHolder {
        @BindView(R.id.goods_Img)
        RoundAngleImageView goodsImg;
        @BindView(R.id.tvtitle)
        AppCompatTextView tvtitle;
        @BindView(R.id.Ll_item)
        LinearLayout LlItem;

        /**
         * Binds the three annotated fields from itemView right away, so they are set before any
         * onBindViewHolder call.
         */
        public RechargeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
