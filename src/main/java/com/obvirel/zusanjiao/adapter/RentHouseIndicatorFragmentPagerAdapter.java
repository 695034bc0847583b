/*
 * Supplies the three home-page rental tabs (推荐, 附近, VR房源) to an IndicatorViewPager, with one text
 * tab view and one fragment per page. The fragments are created once in the constructor, and each
 * gets the same AutoHeightViewPager and scroll height. Only the recommended page also gets the
 * LoadDataListener. tabNames and fragments are parallel arrays, so index i in one must match index
 * i in the other.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeNearRentHouseFragment;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeRecommendRentHouseFragment;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeVRRentHouseFragment;
import com.obvirel.zusanjiao.listener.LoadDataListener;
import com.obvirel.zusanjiao.widget.AutoHeightViewPager;

public class RentHouseIndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] tabNames = new String[]{
            "推荐",
            "附近",
            "VR房源"
    };
    /**
     * Sized from tabNames, so there is one slot per tab and slot i holds the fragment for tab i.
     * The array is public, so code outside the adapter can read it.
     */
    public Fragment[] fragments = new Fragment[tabNames.length];
    private LayoutInflater inflater;
    private LoadDataListener loadDataListener;
    private AutoHeightViewPager viewPager;
    private int scrollHeight;

    public RentHouseIndicatorFragmentPagerAdapter(FragmentManager fragmentManager, LoadDataListener loadDataListener,
                                                  AutoHeightViewPager viewPager, int scrollHeight) {
        super(fragmentManager);
        this.loadDataListener = loadDataListener;
        this.viewPager = viewPager;
        this.scrollHeight = scrollHeight;
        // Tab views are inflated with the application context from App, not the host's context.
        inflater = LayoutInflater.from(App.getInstance().getApplicationContext());
        initFragment();
    }

    private void initFragment() {
        // This order must follow tabNames: 0 recommended, 1 nearby, 2 VR.
        fragments[0] = new HomeRecommendRentHouseFragment(loadDataListener, viewPager, scrollHeight);
        fragments[1] = new HomeNearRentHouseFragment(viewPager, scrollHeight);
        fragments[2] = new HomeVRRentHouseFragment(viewPager, scrollHeight);
    }

    @Override
    public int getCount() {
        // The page count comes from tabNames, which is the same length as fragments.
        return tabNames.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused and only its text is reset. tab_top's root must be a
        // TextView for the cast below to work.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabNames[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the same instance on every call. position must be 0 to 2, or the array access
        // throws.
        return fragments[position];
    }

}
