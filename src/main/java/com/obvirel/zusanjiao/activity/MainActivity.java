/*
 * Hosts five tab pages in one container and switches between them with showTab. TAGS and TAB_IDS
 * are parallel arrays indexed by tab position, and createPage maps the same indexes to page
 * classes. initView shows tab 0 and initListener binds each tab view to its index. current holds
 * the index on screen, and showTab hides that page before showing or adding the new one.
 */
package com.obvirel.zusanjiao.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.fragment.CommunityFragment;
import com.obvirel.zusanjiao.fragment.MessageFragment;
import com.obvirel.zusanjiao.fragment.MyFragment;
import com.obvirel.zusanjiao.fragment.ShoppingMallFragment;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;

/**
 * The tab host: 首页, 社区, 周边, 资讯, 我的. A tab's page is added the first time it is chosen and
 * hidden while another tab shows, so each page's lazy hooks run when it is shown. Pages start
 * their screens with Fragment.startActivityForResult, so each result reaches the page that asked.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order must match TAB_IDS and createPage's switch, because index i means the same tab in
     * all three.
     */
    private static final String[] TAGS = {"home", "community", "mall", "news", "my"};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_community, R.id.tab_mall, R.id.tab_news, R.id.tab_my};

    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        showTab(0);
    }

    @Override
    protected void initListener() {
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // The loop index is copied to a final local so that each lambda captures its own tab
            // number.
            tabBar.findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CommunityFragment();
            case 2:
                return new ShoppingMallFragment();
            case 3:
                return new MessageFragment();
            // Indexes 0 to 4 are the only ones passed in, so default serves index 4.
            default:
                return new MyFragment();
        }
    }

    public void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) return;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0) {
            Fragment shown = manager.findFragmentByTag(TAGS[current]);
            if (shown != null) transaction.hide(shown);
        }
        // Looking the page up by tag reuses the fragment the manager already holds, so each page
        // is created only once.
        Fragment page = manager.findFragmentByTag(TAGS[index]);
        if (page == null) {
            page = createPage(index);
            transaction.add(R.id.main_container, page, TAGS[index]);
        } else {
            transaction.show(page);
        }
        // commitNow applies the transaction immediately, so the page is attached before current
        // changes and a later findFragmentByTag finds it.
        transaction.commitNow();
        current = index;
        // Only the chosen tab view is marked selected; all the others are cleared.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }
}
