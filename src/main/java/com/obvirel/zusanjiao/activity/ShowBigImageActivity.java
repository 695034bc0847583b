/*
 * Full-screen image browser: it reads a list of image addresses and a start index from the
 * launching Intent and shows one zoomable PhotoView per image in a ViewPager. initView wires the
 * pager, sets the start page and keeps the title showing "current/total". The inner adapter reads
 * mPhotos directly, so the Intent's list is exactly what the pager pages through. Tapping an image
 * or the back icon closes the screen.
 */
package com.obvirel.zusanjiao.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Tool;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowBigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.back_title)
    TextView backTitle;//大标题
    @BindView(R.id.tv_right)
    TextView tvRight;//右边第一个TextView
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;//右边第二个TextView
    @BindView(R.id.view_buttom)
    View viewButtom;//底部控件
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;//右边布局

    @BindView(R.id.pagerview)
    ViewPager pagerview;

    /**
     * Same ViewPager as pagerview, looked up again by id in initView.
     */
    private ViewPager mSvpPager;
    private ImageBrowserAdapter mAdapter;
    private int mPosition;
    /**
     * Replaced in initView by the Intent's "photos" extra; the launcher must supply that extra
     * because the adapter's getCount reads this list directly.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_showpicture);
    }

    @Override
    protected void initView() {
        mPhotos = getIntent().getStringArrayListExtra("photos");
        // Zero-based start index, 0 when no "position" extra is given.
        mPosition = getIntent().getIntExtra("position", 0);

        mSvpPager = findViewById(R.id.pagerview);

        // The number of pages kept alive on each side of the current one is set equal to the start
        // index.
        mSvpPager.setOffscreenPageLimit(mPosition);
        mAdapter = new ImageBrowserAdapter(this);
        mSvpPager.setAdapter(mAdapter);
        // Passing false jumps to the start image without a scroll animation.
        mSvpPager.setCurrentItem(mPosition, false);

        // The index is zero-based, so a start index of 2 in a list of 5 shows "3/5".
        if (!Tool.isNullList(mPhotos)) {
            backTitle.setText((mPosition + 1) + "/" + mPhotos.size());
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // This anonymous listener is the one attached to the pager; on each page change it records
        // the index, so page 0 of 4 shows "1/4".
        mSvpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                backTitle.setText((position + 1) + "/" + mPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        backTitle.setText(state+ "/" + mPhotos.size());
        showLog("=========onPageScrollStateChanged=====arg0=>>" + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showLog("=========onPageScrolled=====arg0=>>" + position);
        showLog("=========onPageScrolled=====arg2=>>" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        showLog("=========onPageSelected======>>" + mPosition);
    }


    /**
     * Creates one page per entry of mPhotos when the ViewPager asks for it and removes it when the
     * pager drops it; the page view itself serves as the page key.
     */
    private class ImageBrowserAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public ImageBrowserAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // Inflated without attaching, because the view is added to the container explicitly
            // below.
            View view = inflater.inflate(R.layout.activity_show_post_picture_item, container, false);
            final PhotoView photoView = view.findViewById(R.id.photoview);
            // fitCenter scales the whole image into the view, DiskCacheStrategy.ALL caches both
            // the source and the resized image, and near_default is shown if loading fails.
            RequestOptions options = new RequestOptions().fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.near_default);
            Glide.with(ShowBigImageActivity.this).load(mPhotos.get(position)).apply(options).into(photoView);
            // The page must be added to the container before it is returned, since ViewPager
            // relies on instantiateItem to do this.
            container.addView(view, 0);

            // A single tap on the page closes the activity.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Keys are the page views themselves, so an identity comparison is enough.
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
