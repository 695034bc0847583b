/*
 * Displays a list of image URLs in a RecyclerView, one item_img row each, with Glide loading every
 * picture into a ButterKnife-bound image view. Each row is created as a RechargeHolder, so
 * onBindViewHolder can cast the base ViewHolder to it. A click listener can be registered through
 * setOnItemClickListener.
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvirel.zusanjiao.R;

import java.util.List;

/*
* 功能:图片
**/
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list is stored as given, not copied, and a null list yields zero items.
     */
    private List<String> detailList;

    public ImageAdapter(Context context, List<String> _detailList) {
        this.mContext = context;
        this.detailList = _detailList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_img, parent, false);
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RechargeHolder rechargeHolder = (RechargeHolder) holder;
        // Skipping the memory cache makes each bind reload the picture instead of reusing a
        // decoded copy in memory; default_img shows while loading and when loading fails.
        RequestOptions mRequestOptions = new RequestOptions().skipMemoryCache(true).placeholder(R.drawable.default_img).error(R.drawable.default_img);
        Glide.with(mContext)
                .load(detailList.get(position))
                .apply(mRequestOptions)
                .into(rechargeHolder.ImgIcon);

    }


    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder against a
        // null list.
        return detailList == null ? 0 : detailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RechargeHolder extends ViewHolder {
        @BindView(R.id.Img_Icon)
        AppCompatImageView ImgIcon;

        public RechargeHolder(View view) {
            super(view);
            // ButterKnife.bind fills ImgIcon through the matching ViewBinding class; without this
            // call ImgIcon stays null.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the position of a row.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }


}
