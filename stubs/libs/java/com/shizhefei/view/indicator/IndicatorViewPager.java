// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Ties an Indicator to a ViewPager: tapping a tab turns the page, and paging moves the tab
 * selection and the bar.
 */
public class IndicatorViewPager {

    private final Indicator indicator;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    /** The page last reported; -1 before the first report. */
    private int currentItem = -1;

    public IndicatorViewPager(Indicator indicator, final ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorViewPager.this.indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        onIndicatorPageChangeListener = listener;
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        adapter.viewPager = viewPager;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicator.setAdapter(adapter);
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Shows a page. The change is reported even when the pager already shows it, the first time. */
    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        if (currentItem != item) {
            select(item);
        }
    }

    private void select(int item) {
        int preItem = currentItem;
        currentItem = item;
        indicator.setCurrentItem(item);
        if (onIndicatorPageChangeListener != null) {
            onIndicatorPageChangeListener.onIndicatorPageChange(preItem, item);
        }
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /**
     * Gives both the tabs and the pages. The pages go to the ViewPager through a
     * FragmentPagerAdapter, which tells off-screen pages they are not visible.
     */
    public static abstract class IndicatorFragmentPagerAdapter implements Indicator.IndicatorAdapter {

        private final FragmentPagerAdapter pagerAdapter;
        private ViewPager viewPager;
        private Fragment primaryFragment;
        private int primaryPosition = -1;

        @SuppressWarnings("deprecation")
        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    super.setPrimaryItem(container, position, object);
                    primaryFragment = (Fragment) object;
                    primaryPosition = position;
                }
            };
        }

        @Override
        public abstract int getCount();

        @Override
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /** The fragment of the page the ViewPager shows. */
        public Fragment getCurrentFragment() {
            int current = viewPager.getCurrentItem();
            return primaryPosition == current ? primaryFragment : getFragmentForPage(current);
        }
    }
}
