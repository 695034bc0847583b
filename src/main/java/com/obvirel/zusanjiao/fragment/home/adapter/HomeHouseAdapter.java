/*
 * Binds each house record to a list row. It loads the house image through Glide, with a default
 * drawable shown while loading and on failure, and writes the title and a one-line description.
 * Then it rebuilds the tag row and the price. Rows are recycled, so each bind first hides all five
 * tag views and blanks the price and unit. After that it shows only the tags the current item
 * earns: one or two lease tags from its lease type, plus balcony, lift and WIFI tags for flags
 * equal to "1". Item appearance animation is set up once in the constructor.
 */
package com.obvirel.zusanjiao.fragment.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.LeaseType;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

public class HomeHouseAdapter extends BaseQuickAdapter<HouseRecordsBean, BaseViewHolder> {

    /**
     * Rows fade in, and the animation plays again every time a row comes into view, not only on
     * the first load.
     */
    public HomeHouseAdapter(int layoutResId, List<HouseRecordsBean> data) {
        super(layoutResId, data);
        //========================== 设置item出现的动画
        //1.1 第一种: 开启动画
        setAnimationEnable(true);
        //1.2 第二种: 不只在第一次加载时播放动画
        setAnimationFirstOnly(false);
        //1.3 第三种:设置所使用的动画
        /*
         * AlphaIn  渐渐显示
         * ScaleIn 放大显示
         * SlideInRight右侧滑入
         * SlideInLeft左侧滑入
         * SlideInBottom底部向上滑入
         * */
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    }

    /**
     * Only delegates to the base adapter; rows are created from the layout id given to the
     * constructor.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRecordsBean item) {
        //房源图片
        Glide.with(getContext()).load(item.getHousImg()).apply(GlideUtil.OPTIONS).placeholder(R.drawable.house_default).error(R.drawable.house_default).into((ImageView) helper.getView(R.id.imgHouse));
        //房源标题
        helper.setText(R.id.tvTitle, item.getTitle());
        /*
         * 房源描述:
         *    0. 几房
         *    1. 几厅
         *    2. 面积
         *    3. 小区名称
         *    4. 楼栋门牌号 
         * */
        helper.setText(R.id.tvDesc, item.getBedchamber() + "房" + item.getDrawing() + "厅." + item.getArea() + "㎡." + item.getCommunityName() + "." + item.getHousName());
        //label 通用标签tag
        setGone(helper, R.id.tvHouseLabel1, R.id.tvHouseLabel2, R.id.tvHouseLabel3, R.id.tvHouseLabel4, R.id.tvHouseLabel5);
        // Cleared here too, so a row with no lease price (a shop, or no lease type) shows none
        // rather than the previous item's.
        helper.setText(R.id.tvPrice, "");
        helper.setText(R.id.tvYearAndMonth, "");
        //租房类型 0-日租 1-月租 2-年租 3-月转年 4-商铺
        String leaseType = item.getLeaseType();
        // Only the cases below set tvPrice and tvYearAndMonth. A null or unlisted lease type
        // leaves all lease labels hidden and no price.
        if (leaseType != null) {
            // A switch on a String compares with equals, so the value must match a LeaseType
            // constant exactly. The null check above is required because switching on a null
            // String throws a NullPointerException.
            switch (leaseType) {
                // Each lease case sets tag 1, makes it visible and fills price and unit; the tag
                // stays hidden unless a case shows it.
                case LeaseType.RENT_DAY:
                    helper.setText(R.id.tvHouseLabel1, "日");
                    //设置是否可见
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    //设置价格
                    helper.setText(R.id.tvPrice, String.valueOf(item.getDayRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/日");
                    break;
                case LeaseType.RENT_MONTH:
                    helper.setText(R.id.tvHouseLabel1, "月");
                    //设置是否可见
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    //设置月租房价格
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                case LeaseType.RENT_YEAR:
                    helper.setText(R.id.tvHouseLabel1, "年");
                    //设置是否可见
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    //设置年租房价格
                    helper.setText(R.id.tvPrice, String.valueOf(item.getYearRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/年");
                    break;
                // Month-to-year shows two tags, "月" and "年", but is priced by the monthly rent.
                // For example, a monthRent of 1500 shows "1500" with "元/月".
                case LeaseType.RENT_MONTH_YEAR:
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setText(R.id.tvHouseLabel2, "年");
                    //设置是否可见
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setVisible(R.id.tvHouseLabel2, true);
                    //设置月转年转租房价格
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                // A shop shows only its tag; price and unit stay blank from the clearing done
                // before the switch.
                case LeaseType.RENT_SHOPPING:
                    helper.setText(R.id.tvHouseLabel1, "商铺");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    break;
            }
        }

        //设置其它标签 房源特色：3阳台  4电梯  5WIFI
        if ("1".equals(item.getVeranda())) {
            // The check is "1".equals(value), so a null flag or any value other than "1" leaves
            // the tag hidden.
            helper.setText(R.id.tvHouseLabel3, "阳台");
            helper.setVisible(R.id.tvHouseLabel3, true);
        }
        if ("1".equals(item.getElevator())) {
            helper.setText(R.id.tvHouseLabel4, "电梯");
            helper.setVisible(R.id.tvHouseLabel4, true);
        }
        if ("1".equals(item.getWifi())) {
            helper.setText(R.id.tvHouseLabel5, "WIFI");
            helper.setVisible(R.id.tvHouseLabel5, true);
        }
        //提示时间 1|80km
        helper.setText(R.id.tvDistance, item.getCreateTimeFormat() + "|" + item.getDistance() + "km");
    }

    /**
     * setGone(id, true) hides each listed view so it takes no layout space. The loop covers every
     * id passed, here all five tag slots.
     */
    private void setGone(BaseViewHolder helper, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            helper.setGone(ids[i], true);
        }
    }

}
