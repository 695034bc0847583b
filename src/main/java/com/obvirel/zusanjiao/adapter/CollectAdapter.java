/*
 * Binds each HouseRecordsBean to a house card: image, title, a description line joined with dots,
 * up to five tag labels, and a price. The price field and its unit depend on the lease type. Rows
 * are recycled, so convert first hides every label and blanks the price, then shows only what the
 * current item calls for. Distance is blanked on each bind and is never filled here.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<HouseRecordsBean, BaseViewHolder>  {


    public CollectAdapter(int layoutResId, List<HouseRecordsBean> data) {
        super(layoutResId, data);
        setAnimationEnable(true);
        // false replays the alpha fade each time a row comes back into view, not only the first
        // time it appears.
        setAnimationFirstOnly(false);

        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRecordsBean houseRecordsBean) {
        Glide.with(getContext()).load(houseRecordsBean.getHousImg()).apply(GlideUtil.OPTIONS).into((ImageView) helper.getView(R.id.imgHouse));
        helper.setText(R.id.tvTitle, houseRecordsBean.getTitle());
        // For 2 bedrooms, 1 hall, area 80, community A and house B, this reads "2房1厅.80㎡.A.B".
        helper.setText(R.id.tvDesc, houseRecordsBean.getBedchamber() + "房" + houseRecordsBean.getDrawing() + "厅." + houseRecordsBean.getArea() + "㎡." + houseRecordsBean.getCommunityName() + "." + houseRecordsBean.getHousName());
        // Hides all five labels first. Each branch below re-shows only the labels it sets, so a
        // recycled row never keeps an earlier item's tags.
        setGone(helper, R.id.tvHouseLabel1, R.id.tvHouseLabel2, R.id.tvHouseLabel3, R.id.tvHouseLabel4, R.id.tvHouseLabel5);
        // Cleared here too, so a row with no lease price (a shop, or no lease type) shows none
        // rather than the previous item's.
        helper.setText(R.id.tvPrice, "");
        helper.setText(R.id.tvYearAndMonth, "");

        // LeaseType是租赁类型 = 0 日租 1 短租 2 长租 3 长短租都可以 4 商铺
        if (houseRecordsBean.getLeaseType() != null) {
            // Case "4" and any unlisted value leave tvPrice and tvYearAndMonth empty.
            switch (houseRecordsBean.getLeaseType()) {
                // Types 0, 1 and 2 each show one label and their own rent: the day, month or year
                // rent, followed by 元/日, 元/月 or 元/年.
                case "0":
                    helper.setText(R.id.tvHouseLabel1, "日");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(houseRecordsBean.getDayRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/日");
                    break;
                case "1":
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(houseRecordsBean.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                case "2":
                    helper.setText(R.id.tvHouseLabel1, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setText(R.id.tvPrice, String.valueOf(houseRecordsBean.getYearRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/年");
                    break;
                // Type 3 shows both the 月 and 年 labels, but the price uses only the monthly rent,
                // shown as 元/月.
                case "3":
                    helper.setText(R.id.tvHouseLabel1, "月");
                    helper.setText(R.id.tvHouseLabel2, "年");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    helper.setVisible(R.id.tvHouseLabel2, true);
                    helper.setText(R.id.tvPrice, String.valueOf(houseRecordsBean.getMonthRent()));
                    helper.setText(R.id.tvYearAndMonth, "元/月");
                    break;
                case "4":
                    helper.setText(R.id.tvHouseLabel1, "商铺");
                    helper.setVisible(R.id.tvHouseLabel1, true);
                    break;
            }
        }

        // Each amenity tag appears only when its field is exactly "1". Calling equals on the
        // literal means a null field does not throw and simply leaves the label hidden.
        if ("1".equals(houseRecordsBean.getVeranda())) {
            helper.setText(R.id.tvHouseLabel3, "阳台");
            helper.setVisible(R.id.tvHouseLabel3, true);
        }

        if ("1".equals(houseRecordsBean.getElevator())) {
            helper.setText(R.id.tvHouseLabel4, "电梯");
            helper.setVisible(R.id.tvHouseLabel4, true);
        }


        if ("1".equals(houseRecordsBean.getWifi())) {
            helper.setText(R.id.tvHouseLabel5, "WIFI");
            helper.setVisible(R.id.tvHouseLabel5, true);
        }

        helper.setText(R.id.tvDistance, "");

    }

    /**
     * Hides each given view id through BaseViewHolder.setGone. An empty id list changes nothing.
     */
    private void setGone(BaseViewHolder helper, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            helper.setGone(ids[i], true);
        }
    }

}
