/*
 * Runs a three-level cascading pick over one shared list of AddressBean trees. It is shown as a
 * bottom dialog with a tab strip over a ViewPager of three prebuilt RecyclerView pages. A row
 * click stores its position, writes the picked flag into the beans, loads the next level's list
 * and widens the pager through showPages. setSelect restores a pick from outside, and finishPick
 * copies the current positions into the public old fields, dismisses and calls back.
 */
package com.obvirel.zusanjiao.addressTool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.obvirel.zusanjiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks a province, then a city, then a county: one tab and one list page per
 * level. The callback gets the positions picked (province, city[, county]); a city without
 * counties ends the pick with two positions.
 */
public class AreaPickerView extends Dialog {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /** Positions of the last finished pick, -1 for none. */
    public int oldProvinceSelected = -1;
    public int oldCitySelected = -1;
    public int oldAreaSelected = -1;

    /**
     * Held by reference, not copied: the picked flags set by setSelect, the pick methods and mark
     * are written into these beans, so they last across shows and are seen by anyone else holding
     * the list.
     */
    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;
    /** Positions picked on the levels now shown, -1 for none. */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    /** How many level pages (and tabs) are shown: 1 to 3. */
    private int pageCount = 1;
    /**
     * Province, city and county pages in that order, built once in initView; the pager adds and
     * removes these same views, and getItemPosition finds a page's level by its index here.
     */
    private final List<RecyclerView> pages = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private PagerAdapter pagerAdapter;

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    /** The views are built here, so setSelect may be called before the first show(). */
    public AreaPickerView(Context context, int themeResId, List<AddressBean> data) {
        super(context, themeResId);
        this.addressBeans = data;
        setContentView(R.layout.area_picker_view);
        // Looks the @BindView fields up in the content just set, so it must follow setContentView
        // and come before initView uses them.
        ButterKnife.bind(this);
        // Full screen width with content height; with the bottom gravity the dialog sits on the
        // lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    private void initView() {
        backTitle.setText("选择区域");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter(R.layout.item_area_picker, null);
        areaAdapter = new AreaAdapter(R.layout.item_area_picker, null);
        pages.add(newPage(provinceAdapter));
        pages.add(newPage(cityAdapter));
        pages.add(newPage(areaAdapter));

        provinceAdapter.setOnItemClickListener((adapter, view, position) -> pickProvince(position));
        cityAdapter.setOnItemClickListener((adapter, view, position) -> pickCity(position));
        areaAdapter.setOnItemClickListener((adapter, view, position) -> pickArea(position));

        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                int position = pages.indexOf(object);
                // Pages at or past pageCount answer POSITION_NONE, which makes
                // notifyDataSetChanged remove them; after a full pick, pickProvince sets pageCount
                // 2 and the county page (index 2) leaves the pager.
                return position < pageCount ? position : POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle(position);
            }
        };
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        // The cast passes a null array, which setSelect reads as no pick: nothing marked, only the
        // province page shown.
        setSelect((int[]) null);
    }

    private RecyclerView newPage(RecyclerView.Adapter<?> adapter) {
        RecyclerView page = new RecyclerView(getContext());
        page.setLayoutManager(new LinearLayoutManager(getContext()));
        page.setAdapter(adapter);
        return page;
    }

    /**
     * A level's tab shows the picked name once it has a pick, and "请选择" until then; the >= 0
     * checks also keep cities() and areas() from indexing with -1.
     */
    private String tabTitle(int position) {
        if (position == 0 && provinceSelected >= 0) {
            return addressBeans.get(provinceSelected).getName();
        }
        if (position == 1 && citySelected >= 0) {
            return cities().get(citySelected).getName();
        }
        if (position == 2 && areaSelected >= 0) {
            return areas().get(areaSelected).getName();
        }
        return "请选择";
    }

    private List<AddressBean.ChildrenBeanX> cities() {
        return addressBeans.get(provinceSelected).getChildren();
    }

    /**
     * Needs provinceSelected and citySelected >= 0; pickCity treats a null or empty result as a
     * city without counties.
     */
    private List<AddressBean.ChildrenBeanX> areas() {
        return cities().get(citySelected).getChildren();
    }

    /**
     * Shows the given pick (province, city[, county]) with its rows marked, or the province list
     * with nothing marked when value is null.
     */
    public void setSelect(int... value) {
        // A non-null value must hold at least two positions, since value[0] and value[1] are
        // always read; a third is optional.
        provinceSelected = value == null ? -1 : value[0];
        citySelected = value == null ? -1 : value[1];
        areaSelected = value == null || value.length < 3 ? -1 : value[2];
        for (int i = 0; i < addressBeans.size(); i++) {
            addressBeans.get(i).setStatus(i == provinceSelected);
        }
        provinceAdapter.setList(addressBeans);
        // Only levels with a pick get their lists loaded and marked: {4, 1} loads and marks the
        // cities of province 4 and leaves the county adapter as it was, hidden behind pageCount 2.
        if (provinceSelected >= 0) {
            mark(cities(), citySelected);
            cityAdapter.setList(cities());
        }
        if (areaSelected >= 0) {
            mark(areas(), areaSelected);
            areaAdapter.setList(areas());
        }
        // The page count equals the number of positions given, so the last given level opens: null
        // gives 1, {4, 1} gives 2, {4, 1, 0} gives 3.
        showPages(value == null ? 1 : value.length);
    }

    private void pickProvince(int position) {
        provinceSelected = position;
        // A new province invalidates the lower picks, so both reset before showPages redraws the
        // tabs.
        citySelected = -1;
        areaSelected = -1;
        for (int i = 0; i < addressBeans.size(); i++) {
            addressBeans.get(i).setStatus(i == position);
        }
        provinceAdapter.notifyDataSetChanged();
        // Clears marks left on this province's cities by an earlier pick, since the flags live in
        // the shared beans.
        mark(cities(), -1);
        cityAdapter.setList(cities());
        showPages(2);
    }

    private void pickCity(int position) {
        citySelected = position;
        areaSelected = -1;
        mark(cities(), position);
        cityAdapter.notifyDataSetChanged();
        List<AddressBean.ChildrenBeanX> areas = areas();
        // A city with a null or empty county list completes the pick at two levels, and
        // areaSelected stays -1.
        if (areas == null || areas.isEmpty()) {
            finishPick(provinceSelected, citySelected);
            return;
        }
        mark(areas, -1);
        areaAdapter.setList(areas);
        showPages(3);
    }

    private void pickArea(int position) {
        areaSelected = position;
        mark(areas(), position);
        areaAdapter.notifyDataSetChanged();
        finishPick(provinceSelected, citySelected, areaSelected);
    }

    private void finishPick(int... value) {
        oldProvinceSelected = provinceSelected;
        oldCitySelected = citySelected;
        oldAreaSelected = areaSelected;
        // Redraws the tab titles with the picked names; pageCount is unchanged, so no page is
        // added or removed.
        pagerAdapter.notifyDataSetChanged();
        dismiss();
        // The callback is optional and runs after dismiss().
        if (areaPickerViewCallback != null) {
            areaPickerViewCallback.callback(value);
        }
    }

    /** Shows count level pages (tabs follow the page titles) and opens the last one. */
    private void showPages(int count) {
        // pageCount must change before notifyDataSetChanged, because ViewPager throws if getCount
        // changes without a notify.
        pageCount = count;
        pagerAdapter.notifyDataSetChanged();
        // Opens the last shown level: count 3 opens index 2, the county list.
        viewpager.setCurrentItem(count - 1);
    }

    /**
     * Marks exactly one row, or none with -1: mark(list, 1) on three rows leaves false, true,
     * false.
     */
    private static void mark(List<AddressBean.ChildrenBeanX> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStatus(i == position);
        }
    }

    /** The province list; same row and colours as CityAdapter. */
    private static class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

        ProvinceAdapter() {
            super(R.layout.item_area_picker, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AddressBean item) {
            baseViewHolder.setText(R.id.textview, item.getName());
            // The picked row is red and the rest dark grey; the flag comes from the bean, so it
            // must be set before the adapter redraws.
            baseViewHolder.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#CE0000") : Color.parseColor("#333333"));
        }
    }
}
