/*
 * Lists goods categories in a RecyclerView, one row per GoodType_Bean showing its name and image.
 * Tapping a row opens Goods_List_Activity for that category. Every row is inflated from
 * item_locationgoodsl and created as a RechargeHolder whose views ButterKnife finds, and
 * onBindViewHolder relies on that type. The list is kept by reference exactly as it is passed in.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Goods_List_Activity;
import com.obvirel.zusanjiao.mode.GoodType_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

public class LocalGoods_Adapter extends RecyclerView.Adapter<LocalGoods_Adapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<GoodType_Bean> mGoodType_BeanList;

    public LocalGoods_Adapter(Context mContext, List<GoodType_Bean> goodTypeList) {
        this.mContext = mContext;
        this.mGoodType_BeanList = goodTypeList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locationgoodsl, parent, false);
        // onBindViewHolder casts each holder to RechargeHolder, which works only because every
        // holder is created here as one.
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeHolder rechargeHolder = (RechargeHolder) holder;
        final GoodType_Bean goodType_Bean = mGoodType_BeanList.get(position);
        // A name that Tool.isNullString rejects hides the text view. The other branch sets it
        // visible again because a recycled row may still be hidden from an earlier item.
        if (Tool.isNullString(goodType_Bean.getName())) {
            rechargeHolder.tvGoodsName.setVisibility(View.GONE);
        } else {
            rechargeHolder.tvGoodsName.setVisibility(View.VISIBLE);
            rechargeHolder.tvGoodsName.setText(goodType_Bean.getName());
        }
        // skipMemoryCache makes Glide skip its in-memory copy of the image. The good_iocn mipmap
        // shows while the image loads and when loading fails.
        Glide.with(mContext).load(goodType_Bean.getCategoryImg()).skipMemoryCache(true).placeholder(R.mipmap.good_iocn).error(R.mipmap.good_iocn).into(rechargeHolder.UserImg);

        rechargeHolder.LlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickFastUtil.isFastClick flags are dropped, so a quick double tap
                // cannot open the list twice.
                if (ClickFastUtil.isFastClick()) {
                    return;
                }
                Intent itemintent = new Intent(mContext, Goods_List_Activity.class);
                // Appending "" turns both values into strings for the extras. A null value arrives
                // as the text "null".
                itemintent.putExtra("categoryName", goodType_Bean.getName() + "");
                itemintent.putExtra("categoryId", goodType_Bean.getCategoryId() + "");
                mContext.startActivity(itemintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mGoodType_BeanList == null ? 0 : mGoodType_BeanList.size();
    }

    /**
     * Base type named in the adapter's generic signature. onCreateViewHolder always builds the
     * RechargeHolder subclass.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RechargeHolder extends ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these annotated fields, so they must stay
         * non-private.
         */
        @BindView(R.id.User_Img)
        AppCompatImageView UserImg;
        @BindView(R.id.tvGoodsName)
        AppCompatTextView tvGoodsName;
        @BindView(R.id.Ll_item)
        LinearLayout LlItem;

        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
