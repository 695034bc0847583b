/*
 * Robolectric tests of the home tab's three house lists, the recommended, nearby and VR pages held
 * as child fragments of HomeFragment, against TestBackend. They cover paging by load-more and by
 * dragging, lease-chip filters, price binding for different lease types, loading after activity
 * recreation, and the empty and network-error views with retry. openHome builds MainActivity and
 * takes the fragment tagged "home" without tapping a tab. page picks a child page by class, and
 * rows reads the data list behind a page's BaseQuickAdapter. The lists fill asynchronously, so
 * each check waits with TestBackend.waitFor.
 */
package com.obvirel.zusanjiao.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeNearRentHouseFragment;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeRecommendRentHouseFragment;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeVRRentHouseFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set by openHome and passed to TestBackend.dragUp, which needs the activity to drag on.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private HomeFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    private static <T extends Fragment> T page(HomeFragment home, Class<T> type) {
        // Returns the first child fragment of the requested type, and fails the test if
        // HomeFragment has not added that page.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static List<HouseRecordsBean> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rvHomeHouse);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseRecordsBean, ?> adapter = (BaseQuickAdapter<HouseRecordsBean, ?>) list.getAdapter();
        // A page whose adapter is not set yet counts as zero rows, so waitFor can poll rows before
        // the first response arrives.
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    private static void tapTab(HomeFragment home, int index) {
        ViewGroup tabs = home.getView().findViewById(R.id.fixedIndicatorView);
        // The indicator's children are the tabs in order. Index 1 is the nearby page and 2 the VR
        // page, matching the classes the tests look up after tapping them.
        tabs.getChildAt(index).performClick();
        TestBackend.settle();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recommendedListLoadsTheDefaultCitysHousesAndPagesToTheEnd() {
        HomeFragment home = openHome();
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
        assertEquals("东莞市", ((TextView) home.getView().findViewById(R.id.tvLocation)).getText().toString());
        RecyclerView communities = recommend.getView().findViewById(R.id.rvCommunity);
        TestBackend.waitFor(() -> communities.getAdapter().getItemCount() > 0);

        SmartRefreshLayout footer = recommend.getView().findViewById(R.id.srlRecommend);
        // The seed has 31 houses for this city. Three load-mores give 20, 30, then 31, so the last
        // page holds a single house.
        for (int expected : new int[]{20, 30, 31}) {
            recommend.onLoadMore(footer);
            TestBackend.waitFor(() -> rows(recommend).size() == expected);
        }
        List<String> ids = new ArrayList<>();
        for (HouseRecordsBean row : rows(recommend)) ids.add(row.getHousId());
        // If the id list and its HashSet have the same size, no house id appeared twice.
        assertEquals("each page appended once", ids.size(), new java.util.HashSet<>(ids).size());
        // A fourth load-more past the end must leave the list at 31.
        recommend.onLoadMore(footer);
        TestBackend.settle();
        assertEquals(31, rows(recommend).size());
    }

    @Test
    public void aFingerDragPastTheEndOfTheRecommendedListAppendsTheNextPage() {
        HomeFragment home = openHome();
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
        View stick = home.getView().findViewById(R.id.stickLayout);
        // Drags 300 px at a time until the sticky layout can no longer scroll down, with a cap of
        // 20 drags so the loop always ends.
        for (int i = 0; i < 20 && stick.canScrollVertically(1); i++) {
            TestBackend.dragUp(main, 300);
        }
        // One more drag at the bottom pulls the footer and asks for the next page. State None
        // after 20 rows means that load has finished.
        TestBackend.dragUp(main, 300);
        SmartRefreshLayout footer = recommend.getView().findViewById(R.id.srlRecommend);
        TestBackend.waitFor(() -> rows(recommend).size() == 20 && footer.getState() == RefreshState.None);
    }

    @Test
    public void nearbyListLoadsWhenShownAndALeaseChipNarrowsIt() {
        HomeFragment home = openHome();
        tapTab(home, 1);
        HomeNearRentHouseFragment near = page(home, HomeNearRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(near).size() == 10);
        // A copy is taken because rows returns the adapter's own data list, which the chip's
        // reload changes.
        List<HouseRecordsBean> before = new ArrayList<>(rows(near));

        near.getView().findViewById(R.id.tvRentMonth).performClick();
        // A list that is different and non-empty means the chip's filtered reload has arrived.
        TestBackend.waitFor(() -> !rows(near).equals(before) && !rows(near).isEmpty());
        for (HouseRecordsBean row : rows(near)) {
            // After the monthly chip, every row has lease type 1 or 3.
            assertTrue(row.getLeaseType(), "1".equals(row.getLeaseType()) || "3".equals(row.getLeaseType()));
        }
        // nearest first
        double last = -1;
        for (HouseRecordsBean row : rows(near)) {
            // Distances arrive as strings, and each must be no smaller than the one before; the
            // starting value of -1 lies below any distance.
            double distance = Double.parseDouble(row.getDistance());
            assertTrue(distance >= last);
            last = distance;
        }
    }

    @Test
    public void vrListStaysEmptyUntilALeaseChipIsTapped() {
        HomeFragment home = openHome();
        tapTab(home, 2);
        HomeVRRentHouseFragment vr = page(home, HomeVRRentHouseFragment.class);
        // No request is made before a chip is tapped, so the adapter is empty. The empty message
        // is looked up from the window's root view.
        assertTrue(rows(vr).isEmpty());
        assertTrue(findText(vr.getView().getRootView(), "暂时没有RV房源信息，敬请期待!") != null);

        vr.getView().findViewById(R.id.tvRentDay).performClick();
        TestBackend.waitFor(() -> !rows(vr).isEmpty());
        for (HouseRecordsBean row : rows(vr)) assertEquals("0", row.getLeaseType());
        // settle lets the list lay out, so the first child has a height and is shown, not only
        // present in the adapter's data.
        TestBackend.settle();
        View shown = ((RecyclerView) vr.getView().findViewById(R.id.rvHomeHouse)).getChildAt(0);
        assertTrue(shown.getHeight() > 0 && shown.isShown());
    }

    @Test
    public void aVrLeaseChipTappedAfterMorePagesListsItsFirstPage() {
        HomeFragment home = openHome();
        tapTab(home, 2);
        HomeVRRentHouseFragment vr = page(home, HomeVRRentHouseFragment.class);
        vr.getView().findViewById(R.id.tvRentMonth).performClick();
        TestBackend.waitFor(() -> rows(vr).size() == 10);
        // Loads the second page of the monthly VR list, taking it from 10 rows to 15.
        vr.onLoadMore(vr.getView().findViewById(R.id.srlRecommend));
        TestBackend.waitFor(() -> rows(vr).size() == 15);

        vr.getView().findViewById(R.id.tvRentDay).performClick();
        // The daily chip must replace the 15 rows with its own first page of 6 rather than append
        // to them.
        TestBackend.waitFor(() -> rows(vr).size() == 6);
    }

    @Test
    public void aRowBoundAgainForAShopShowsNoPrice() {
        HomeFragment home = openHome();
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
        SmartRefreshLayout footer = recommend.getView().findViewById(R.id.srlRecommend);
        recommend.onLoadMore(footer);
        TestBackend.waitFor(() -> rows(recommend).size() == 20);
        // rent and shop end up as the last index with lease type 1 and 4 in the first 20 rows.
        // Each stays -1 if no row has that type.
        int rent = -1, shop = -1;
        for (int i = 0; i < rows(recommend).size(); i++) {
            if ("1".equals(rows(recommend).get(i).getLeaseType())) rent = i;
            if ("4".equals(rows(recommend).get(i).getLeaseType())) shop = i;
        }
        RecyclerView list = recommend.getView().findViewById(R.id.rvHomeHouse);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One holder is created for the rent row and then rebound to the shop row. This checks
        // that the second bind clears the price and unit text left by the first.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(rent));
        adapter.bindViewHolder(holder, rent);
        assertEquals("元/月", ((TextView) holder.itemView.findViewById(R.id.tvYearAndMonth)).getText().toString());
        adapter.bindViewHolder(holder, shop);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tvYearAndMonth)).getText().toString());
    }

    @Test
    public void theHomeTabStillLoadsAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle();
        // recreate destroys and rebuilds the activity, so the home fragment and its pages are
        // fetched again from the new instance's fragment manager.
        controller.recreate();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
    }

    @Test
    public void anEmptyCityShowsTheErrorViewAndRetryReloads() {
        // City 440400 has no houses in the seed, so the first load ends in the empty view.
        SPUtils.getInstance("Area_SP").put("CityId", "440400");
        SPUtils.getInstance("Area_SP").put("CityName", "珠海市");
        HomeFragment home = openHome();
        TestBackend.waitFor(() -> findText(home.getView(), "没有加载到数据") != null);

        // Only the city id is switched back before the retry tap, and the reload started by that
        // tap then fills the recommended page.
        SPUtils.getInstance("Area_SP").put("CityId", "441900");
        findText(home.getView(), "点击重试").performClick();
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorAndRetryReloadsOnceTheServerIsBack() {
        // The backend is stopped before the activity is built, so the first request fails; fresh
        // restarts it before the retry tap.
        TestBackend.stop();
        HomeFragment home = openHome();
        TestBackend.waitFor(() -> findText(home.getView(), "哎呀，网络不太给力呢~") != null);

        TestBackend.fresh();
        findText(home.getView(), "加载失败，点击重试~~").performClick();
        HomeRecommendRentHouseFragment recommend = page(home, HomeRecommendRentHouseFragment.class);
        TestBackend.waitFor(() -> rows(recommend).size() == 10);
    }
}
