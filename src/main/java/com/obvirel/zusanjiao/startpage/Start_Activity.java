/*
 * Runs the first-run guide: initView fills a ViewPager with one plain TextView page per entry in
 * PAGES, and initListener shows the experience button only while the last page is selected.
 * Tapping the button writes both first-run flags as false, starts MainActivity and finishes.
 * initListener uses the views that initView looks up, so initView must run first.
 */
package com.obvirel.zusanjiao.startpage;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

/**
 * Guide pages shown on the first run. "立即体验" on the last page clears the first-run flags, so
 * the guide shows once, and opens the main screen.
 */
public class Start_Activity extends BaseActivity {

    /**
     * Guide texts, one per page; the array length sets the page count, and its last index decides
     * where the button appears.
     */
    private static final String[] PAGES = {"找房 · 日租 月租 年租 商铺", "社区 · 物业 公告 兼职", "周边 · 好物 资讯"};
    /**
     * Background per page, indexed by the same position as PAGES, so both arrays must keep equal
     * length or instantiateItem throws an index error.
     */
    private static final int[] COLORS = {0xFFFF5A36, 0xFF2E9BF0, 0xFF3CB371};

    private ViewPager vpGuide;
    private TextView tvExperience;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        tvExperience = findViewById(R.id.tv_experience);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so a reference
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(PAGES[position]);
                page.setTextColor(Color.WHITE);
                // 22 is in scaled pixels, the default unit of setTextSize(float).
                page.setTextSize(22);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(COLORS[position]);
                // The pager expects instantiateItem to add the view to the container itself;
                // destroyItem removes it again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initListener() {
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button; swiping back hides it with
                // GONE, so it takes no space.
                tvExperience.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvExperience.setOnClickListener(v -> {
            // Both flags are written before the main screen opens, and the guide then finishes so
            // it is not left behind MainActivity.
            SharedPreferenceTool.putisFirstRun(false);
            SharedPreferenceTool.putneedStartPage(false);
            startActivity(MainActivity.class);
            finishActivity();
        });
    }
}
