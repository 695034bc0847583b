/*
 * Shows each community as a title over a background image, taking one of three background
 * drawables in turn by row position and loading it through Glide with the shared option set.
 */
package com.obvirel.zusanjiao.fragment.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.SimpleCommunityBean;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<SimpleCommunityBean, BaseViewHolder> {

    public CommunityAdapter(int layoutResId, List<SimpleCommunityBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleCommunityBean item) {
        helper.setText(R.id.tvTitle, item.getName());//设置title
        // Cycles the three backgrounds by position: rows 0, 3, 6 get the first, 1, 4, 7 the
        // second, 2, 5, 8 the third. In Java a negative position gives a negative remainder, for
        // example -1 % 3 is -1, so it matches no branch and no image is loaded.
        int i = helper.getAdapterPosition() % 3;
        //按位置轮流使用三种背景图
        if (i == 0) {
            //给imageView 赋值
            Glide.with(getContext()).load(R.mipmap.bg_community_one).apply(GlideUtil.OPTIONS).into((ImageView) helper.getView(R.id.imageView));
        } else if (i == 1) {
            Glide.with(getContext()).load(R.mipmap.bg_community_two).apply(GlideUtil.OPTIONS).into((ImageView) helper.getView(R.id.imageView));
        } else if (i == 2) {
            Glide.with(getContext()).load(R.mipmap.bg_community_three).apply(GlideUtil.OPTIONS).into((ImageView) helper.getView(R.id.imageView));
        }
    }
}
