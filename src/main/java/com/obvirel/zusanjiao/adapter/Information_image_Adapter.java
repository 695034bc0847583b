/*
 * Shows the pictures of one information article as cells of a nested grid, one item_imgmore cell
 * per URL, with Glide loading each picture into a ButterKnife-bound image view. Every cell carries
 * the article id given to the constructor, so tapping any picture opens the same detail screen as
 * tapping the surrounding row in Information_Adapter.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.ShowZiXunDetailActivity;

import java.util.List;

public class Information_image_Adapter extends RecyclerView.Adapter<Information_image_Adapter.ViewHolder> {


    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<String> mImgList;
    /**
     * The same id serves every cell and reaches the detail screen under the key "infoId".
     */
    private String infoId;

    public Information_image_Adapter(Context context,List<String> _mImgList,String infoId) {
        this.mContext = context;
        this.mImgList = _mImgList;
        this.infoId = infoId;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_imgmore, parent, false);
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes mImgList directly; getItemCount keeps it within the list's size.
        final String imgUrl = mImgList.get(position);
        final RechargeHolder rechargeHolder = (RechargeHolder) holder;
        bringGlide(imgUrl,rechargeHolder.itemImg);

        // Every cell opens the same article, so the tapped position does not matter; the listener
        // is reset on each bind along with the picture.
        rechargeHolder.LLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowZiXunDetailActivity.class);
                intent.putExtra("infoId",infoId );
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows default_img only when loading fails; the cell stays empty while the picture loads.
     */
    private void bringGlide(String imgUrl, ImageView imageView){
        RequestOptions mRequestOptions = new RequestOptions().error(R.drawable.default_img);
        Glide.with(mContext)
                .load(imgUrl)
                .apply(mRequestOptions)
                .into(imageView);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of failing.
        return mImgList == null ? 0 : mImgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RechargeHolder extends ViewHolder {

        @BindView(R.id.item_img)
        AppCompatImageView itemImg; @BindView(R.id.LL_item)
        LinearLayout LLItem;

        /**
         * Binding here fills itemImg and LLItem before onBindViewHolder uses them.
         */
        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
