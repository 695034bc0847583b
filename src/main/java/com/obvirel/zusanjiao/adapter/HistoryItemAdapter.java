/*
 * Binds each viewed-house record to a list row through BaseQuickAdapter's convert callback. It
 * loads the house picture with Glide and writes the title, a one-line summary, lease-type and
 * feature tags, the price for the lease type and the formatted hours value. It also makes the row
 * open the rental detail screen for that house. Rows fade in with an alpha animation every time
 * they appear. The Context given to the constructor is kept for starting that screen, while image
 * loading uses the adapter's own getContext().
 */
package com.obvirel.zusanjiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Renting_Detail_Activity;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.util.GlideUtil;

import java.util.List;

public class HistoryItemAdapter extends BaseQuickAdapter<HouseRecordsBean, BaseViewHolder> {
    /**
     * Context from the constructor, used only to build and start the detail Intent when a row is
     * clicked.
     */
    Context mContext;
    public HistoryItemAdapter(int layoutResId, List<HouseRecordsBean> data, Context mContext) {
        super(layoutResId, data);
        // setAnimationFirstOnly(false) makes recycled rows fade in again on every scroll, not only
        // the first time each position is shown.
        setAnimationEnable(true);
        setAnimationFirstOnly(false);
        setAnimationWithDefault(AnimationType.AlphaIn);
        this.mContext=mContext;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final HouseRecordsBean bean) {

        Glide.with(getContext())
                .load(bean.getHousImg())
                .apply(GlideUtil.OPTIONS)
                .into((ImageView) helper.getView(R.id.imgHouse));

        helper.setText(R.id.tvTitle,bean.getTitle());
        // Joins rooms, halls, area, community and house name; e.g. 2, 1, 80, "A", "B" gives
        // "2房1厅.80㎡.A.B".
        helper.setText(R.id.tvDesc,bean.getBedchamber() + "房" +
                bean.getDrawing()  + "厅." +
                bean.getArea() + "㎡." +
                bean.getCommunityName() + "." +
                bean.getHousName() );
        // 设置标签view，默认隐藏
        setGone(helper, R.id.tvHouseLabel1, R.id.tvHouseLabel2, R.id.tvHouseLabel3, R.id.tvHouseLabel4, R.id.tvHouseLabel5);
        // Since all five tags start hidden, a null or unmatched lease type leaves tags 1 and 2
        // hidden, and type "3" is the only case that shows two tags, month and year.
        if (bean.getLeaseType() != null) {
            switch (bean.getLeaseType()) {
                case "4"://商铺
                    helper.setText(R.id.tvHouseLabel1,"商铺");
                    helper.setVisible(R.id.tvHouseLabel1,true);
                    break;
                case "3"://长期
                    helper.setText(R.id.tvHouseLabel1,"月");
                    helper.setText(R.id.tvHouseLabel2,"年");
                    helper.setVisible(R.id.tvHouseLabel1,true);
                    helper.setVisible(R.id.tvHouseLabel2,true);
                    break;
                case "1"://月租
                    helper.setText(R.id.tvHouseLabel1,"月");
                    helper.setVisible(R.id.tvHouseLabel1,true);
                    break;
                case "2"://年租
                    helper.setText(R.id.tvHouseLabel1,"年");
                    helper.setVisible(R.id.tvHouseLabel1,true);
                    break;
                case "0"://日租
                    helper.setText(R.id.tvHouseLabel1,"日");
                    helper.setVisible(R.id.tvHouseLabel1,true);
                    break;
                default:
                    break;
            }
        }

        // Each feature tag shows only when its flag equals "1"; calling equals on the literal
        // keeps a null flag from throwing.
        if ("1".equals(bean.getVeranda())) {//阳台
            helper.setText(R.id.tvHouseLabel3,"阳台");
            helper.setVisible(R.id.tvHouseLabel3,true);
        }
        if ("1".equals(bean.getElevator())) {//电梯
            helper.setText(R.id.tvHouseLabel4,"电梯");
            helper.setVisible(R.id.tvHouseLabel4,true);
        }
       if ("1".equals(bean.getWifi())) {//wifi
            helper.setText(R.id.tvHouseLabel5,"WIFI");
            helper.setVisible(R.id.tvHouseLabel5,true);
        }

        // The price of the lease type shown: day rent for 日, year rent for 年, else month rent.
        String leaseType = bean.getLeaseType();
        // Worked cases: "0" shows the day rent and "2" the year rent, while "1", "3", "4", null or
        // any other value fall through to the month rent.
        helper.setText(R.id.tvPrice, "0".equals(leaseType) ? String.valueOf(bean.getDayRent())
                : "2".equals(leaseType) ? String.valueOf(bean.getYearRent()) : String.valueOf(bean.getMonthRent()));
        // Prefixing "" turns the returned value into a String for setText.
        helper.setText(R.id.tvDistance,"" + bean.getHoursFormat());
        // A new listener is set on each bind, replacing the one left by whatever record the
        // recycled row showed before, so a click always carries this bean's house id.
        helper.getView(R.id.Rlitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, Renting_Detail_Activity.class);
                Bundle bundle=new Bundle();
                // The detail screen receives the id in the extras Bundle under the key "housId".
                bundle.putString("housId",bean.getHousId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Hides every given view id through the holder's setGone(id, true); an empty id list does
     * nothing.
     */
    private void setGone(BaseViewHolder helper, int... ids) {
        for(int i=0;i<ids.length;i++){
            helper.setGone(ids[i],true);
        }
    }
}
