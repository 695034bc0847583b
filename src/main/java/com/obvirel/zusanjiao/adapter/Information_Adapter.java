/*
 * Lists information articles in a RecyclerView, one item_information row each. A row shows the
 * title and time when present, a browse count, and pictures laid out by how many there are;
 * tapping the row opens the article detail screen with the article's id. One picture goes into a
 * single image view, while two or more go into a nested three-column grid run by
 * Information_image_Adapter, which opens the same screen. Each row is a RechargeHolder whose views
 * ButterKnife fills when the holder is made.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.ShowZiXunDetailActivity;
import com.obvirel.zusanjiao.mode.Information_RecordsBean;
import com.obvirel.zusanjiao.util.Tool;

import java.util.List;

public class Information_Adapter extends RecyclerView.Adapter<Information_Adapter.ViewHolder> {


    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Left null by the one-argument constructor, in which case getItemCount returns 0 and no row
     * is ever bound.
     */
    private List<Information_RecordsBean> recordList;

    public Information_Adapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public Information_Adapter(Context context, List<Information_RecordsBean> _recordList) {
        this.mContext = context;
        this.recordList = _recordList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_information, parent, false);
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Information_RecordsBean bean = recordList.get(position);
        final RechargeHolder rechargeHolder = (RechargeHolder) holder;
        // Read once so the row's click listener and the nested picture adapter both get the same
        // id.
        String infoId = bean.getInfoId();
        // Visibility is set in both branches because holders are recycled; if a view were only
        // ever hidden, it would stay gone for a later record that has the value.
        if (Tool.isNullString(bean.getTitle())){
            rechargeHolder.TvTitle.setVisibility(View.GONE);
        }else {
            rechargeHolder.TvTitle.setVisibility(View.VISIBLE);
            rechargeHolder.TvTitle.setText(bean.getTitle());
        }

        if (Tool.isNullString(bean.getCreateTimeFormat())){
            rechargeHolder.tvTime.setVisibility(View.GONE);
        }else {
            rechargeHolder.tvTime.setVisibility(View.VISIBLE);
            rechargeHolder.tvTime.setText(bean.getCreateTimeFormat());
        }

        // The count is visible in either branch; a count of 12 reads "12人浏览", and the fallback
        // text is "0人浏览".
        if (Tool.isNullString(bean.getBrowseNum()+"")){
            rechargeHolder.TvBrownCount.setVisibility(View.VISIBLE);
            rechargeHolder.TvBrownCount.setText("0人浏览");
        }else {
            rechargeHolder.TvBrownCount.setVisibility(View.VISIBLE);
            rechargeHolder.TvBrownCount.setText(bean.getBrowseNum()+"人浏览");
        }

        // Picture layout by count: 0 hides both areas, 1 shows only imgOne, and 2 or more show
        // only the grid.
        if (!Tool.isNullList(bean.getInformationImgs())){
            if (bean.getInformationImgs().size() == 0){
                rechargeHolder.llImg1.setVisibility(View.GONE);
                rechargeHolder.llImg2.setVisibility(View.GONE);
            }else if (bean.getInformationImgs().size() == 1){
                rechargeHolder.llImg1.setVisibility(View.VISIBLE);
                rechargeHolder.llImg2.setVisibility(View.GONE);
                bringGlide(bean.getInformationImgs().get(0),rechargeHolder.imgOne);

            }else {
                rechargeHolder.llImg1.setVisibility(View.GONE);
                rechargeHolder.llImg2.setVisibility(View.VISIBLE);

                // A new grid manager and adapter are built on every bind, so a recycled row's grid
                // shows this record's pictures; three per line means, for example, that five
                // pictures fill one line of three and one of two.
                final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                rechargeHolder.RecyImg2.setLayoutManager(manager);
                Information_image_Adapter adapter = new Information_image_Adapter(mContext, bean.getInformationImgs(),infoId);
                rechargeHolder.RecyImg2.setAdapter(adapter);
            }
        }else {
            // No pictures: a recycled row must not keep the last row's pictures.
            rechargeHolder.llImg1.setVisibility(View.GONE);
            rechargeHolder.llImg2.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so a recycled row opens the record it currently
        // shows.
        rechargeHolder.LLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowZiXunDetailActivity.class);
                intent.putExtra("infoId",infoId+"");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Loads one picture with Glide and shows default_img only when loading fails; there is no
     * placeholder while loading.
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
        return recordList == null ? 0 : recordList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Field names must match those the ViewBinding class assigns; ButterKnife.bind in the
     * constructor fills them.
     */
    public class RechargeHolder extends ViewHolder {
        @BindView(R.id.LL_item)
        LinearLayout LLItem;
        @BindView(R.id.Tv_title)
        TextView TvTitle;
        @BindView(R.id.img_one)
        AppCompatImageView imgOne; @BindView(R.id.ll_img1)
        LinearLayout llImg1;
        @BindView(R.id.Recy_img2)
        RecyclerView RecyImg2; @BindView(R.id.ll_img2)
        LinearLayout llImg2;
        @BindView(R.id.Tv_brownCount)
        TextView TvBrownCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public RechargeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
