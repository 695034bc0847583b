/*
 * Binds house records to rows with the same steps and output as the home house list. It loads the
 * image with a default drawable for loading and failure, and writes the title and a dotted
 * description. It hides every tag and blanks the price, then shows the lease tags and price for
 * the item's lease type and the facility tags whose flag is "1". Rows fade in each time they
 * appear.
 */
package com.obvirel.zusanjiao.fragment.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.LeaseType;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

/**
 * 租日适配器
 */
public class RentDayAdapter extends BaseQuickAdapter<HouseRecordsBean, BaseViewHolder> {
    /**
     * Fade-in animation, replayed whenever a row scrolls into view rather than only on first load.
     */
    public RentDayAdapter(int layoutResId, List<HouseRecordsBean> data) {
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
     * Order matters: all tags are hidden and the price is blanked before any are shown. Without
     * that, a recycled row would keep tags and prices from the item it last displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, HouseRecordsBean item) {

        /*
         * 房源图片、标题、描述
         * */
        Glide.with(getContext()).load(item.getHousImg())
                .apply(GlideUtil.OPTIONS)
                .placeholder(R.drawable.house_default)
                .error(R.drawable.house_default)
                .into((ImageView) helper.getView(R.id.imgHouse));
        helper.setText(R.id.tvTitle, item.getTitle());
        // Joins the parts with fixed separators. For example, bedchamber 2, drawing 1, area 89,
        // community "A" and house name "3-201" give "2房1厅.89㎡.A.3-201"; a null reference part is
        // printed as the text null.
        helper.setText(R.id.tvDesc, item.getBedchamber() + "房" +
                item.getDrawing() + "厅." +
                item.getArea() + "㎡." +
                item.getCommunityName() + "." +
                item.getHousName());

        // Hides all five tag slots so only the tags set below are visible for this item.
        setGone(helper, R.id.tvHouseLabel1, R.id.tvHouseLabel2, R.id.tvHouseLabel3, R.id.tvHouseLabel4, R.id.tvHouseLabel5);
        // Cleared here too, so a row with no lease price (a shop, or no lease type) shows none
        // rather than the previous item's.
        helper.setText(R.id.tvPrice, "");
        helper.setText(R.id.tvYearAndMonth, "");

        // A null lease type skips the switch. An unknown value matches no case. In both cases no
        // lease tag and no price is shown.
        if (null != item.getLeaseType()) {
            // The string switch compares with equals against the LeaseType constants; it sits
            // inside the null check because switching on null throws.
            switch (item.getLeaseType()) {
                case LeaseType.RENT_DAY://日租
                    helper.setText(R.id.tvHouseLabel1, "日");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getDayRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/日");
                    break;
                case LeaseType.RENT_MONTH://月租
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                case LeaseType.RENT_YEAR://年租
                    helper.setText(R.id.tvHouseLabel1, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getYearRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/年");
                    break;
                // Two tags, "月" and "年", are shown, and the monthly rent is the displayed price
                // with unit "元/月".
                case LeaseType.RENT_MONTH_YEAR://月转年
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setText(R.id.tvHouseLabel2, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setVisible(R.id.tvHouseLabel2, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                // Only the shop tag is shown; price and unit remain the blanks set before the
                // switch.
                case LeaseType.RENT_SHOPPING://商铺
                    helper.setText(R.id.tvHouseLabel1, "商铺");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    break;
            }
        }

        //设置其它标签 房源特色：3阳台  4电梯  5WIFI
        if ("1".equals(item.getVeranda())) {
            // Balcony, lift and WIFI tags appear only when their flag equals "1"; null or other
            // values leave them hidden.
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

        //设置 tvDistance  1|80km
        helper.setText(R.id.tvDistance, item.getCreateTimeFormat() + "|" + item.getDistance() + "km");
    }

    /**
     * Hides every view id passed, taking them out of the layout.
     */
    private void setGone(BaseViewHolder helper, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            helper.setGone(ids[i], true);
        }
    }
}
