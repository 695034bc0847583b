/*
 * Binds rental house listings to rows. Each row shows a Glide image, a title, and a description
 * built from room counts, area and names. It also shows a lease label with the matching rent and
 * unit, optional feature labels, and a time and distance line. Every bind first hides all five
 * labels and blanks the price, then turns on only what the item qualifies for. Rows fade in with
 * an alpha animation whenever they come into view.
 */
package com.obvirel.zusanjiao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

public class RentHouseAdapter extends BaseQuickAdapter<HouseRecordsBean, BaseViewHolder> {
    public RentHouseAdapter(int layoutId, List<HouseRecordsBean> list) {
        // The list becomes BaseQuickAdapter's data.
        super(layoutId, list);
        setAnimationEnable(true);
        // With false, the AlphaIn animation plays every time a row scrolls into view, not only on
        // its first appearance.
        setAnimationFirstOnly(false);
        setAnimationWithDefault(AnimationType.AlphaIn);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRecordsBean item) {
        // GlideUtil.OPTIONS is applied, and house_default shows while the image loads and when
        // loading fails.
        Glide.with(getContext()).load(item.getHousImg()).apply(GlideUtil.OPTIONS).placeholder(R.drawable.house_default)
                .error(R.drawable.house_default).into((ImageView) helper.getView(R.id.imgHouse));
        helper.setText(R.id.tvTitle, item.getTitle());
        // Example: bedchamber 2, drawing 1 and area 89 with names Garden and 3-101 give
        // "2房1厅.89㎡.Garden.3-101". A null part prints as "null".
        helper.setText(R.id.tvDesc, item.getBedchamber()
                + "房" + item.getDrawing()
                + "厅." + item.getArea()
                + "㎡." + item.getCommunityName()
                + "." + item.getHousName());
        //先隐藏全部标签
        setGone(helper, R.id.tvHouseLabel1, R.id.tvHouseLabel2, R.id.tvHouseLabel3, R.id.tvHouseLabel4, R.id.tvHouseLabel5);
        // Cleared here too, so a row with no lease price (a shop, or no lease type) shows none
        // rather than the previous item's.
        helper.setText(R.id.tvPrice, "");
        helper.setText(R.id.tvYearAndMonth, "");
        // The labels are hidden first because a recycled row keeps labels from its previous item.
        // A null lease type leaves no lease label and no price.
        if (item.getLeaseType() != null) {
            // Values other than "0" to "4" match no case. The row then keeps no lease label and an
            // empty price.
            switch (item.getLeaseType()) {
                case "0": //按日出租
                    helper.setText(R.id.tvHouseLabel1, "日");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getDayRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/日");
                    break;
                case "1": //按月出租
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                case "2": //按年出租
                    helper.setText(R.id.tvHouseLabel1, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getYearRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/年");
                    break;
                // Both 月 and 年 labels show, but the price and unit come from the monthly rent. For
                // example, monthRent 1500 shows 1500 with 元/月.
                case "3": //年租/月租
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setText(R.id.tvHouseLabel2, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setVisible(R.id.tvHouseLabel2, true);
                    helper.setText(R.id.tvPrice, String.valueOf(item.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                // Sets only the label. tvPrice and tvYearAndMonth stay empty.
                case "4": //商铺
                    helper.setText(R.id.tvHouseLabel1, "商铺");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    break;
            }
        }

        // Each feature label shows only for the exact string "1". Putting the literal first means
        // a null value simply keeps the label hidden, with no NullPointerException.
        if ("1".equals(item.getVeranda())) {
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

        // The distance prints as it is, with no rounding. For example, 1.2 shows as
        // "<createTimeFormat>|1.2km".
        helper.setText(R.id.tvDistance, item.getCreateTimeFormat() + "|" + item.getDistance() + "km");
    }

    /**
     * Hides each given view id through BaseViewHolder.setGone. An empty argument list does
     * nothing.
     */
    private void setGone(BaseViewHolder helper, int... views) {
        for (int i = 0; i < views.length; i++) {
            helper.setGone(views[i], true);
        }
    }
}
