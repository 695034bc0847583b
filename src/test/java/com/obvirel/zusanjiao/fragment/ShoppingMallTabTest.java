/*
 * Robolectric tests of the 周边 mall tab against TestBackend. They cover the nearest community with
 * its categories, banner and goods; refresh and load-more paging over the seeded goods; picking
 * another community through SeachCommunity_List_Activity; and the error view with retry while the
 * server is down. openMall starts MainActivity, opens the tab, and waits until the community
 * label, the first goods page and the refresh header have all settled. Rows are read by binding
 * fresh view holders from each adapter, so any position can be checked without scrolling.
 */
package com.obvirel.zusanjiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.activity.SeachCommunity_List_Activity;
import com.obvirel.zusanjiao.activity.ShowBigImageActivity;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingMallTabTest {

    /** Community 1001's goods, newest first, as the seed has them. */
    private static final List<String> JINSHA = Arrays.asList("新鲜海南妃子笑荔枝 5斤装", "赣南脐橙 10斤家庭装",
            "五常大米 10kg", "花生油 5L 压榨一级", "加厚抽纸 24包整箱", "九成新 宜家书桌", "二手 美的变频空调 1.5匹",
            "小米电饭煲 4L 全新", "婴儿推车 可坐可躺", "纸尿裤 L码 两包", "九成新 捷安特山地车", "二手冰箱 双门 190L",
            "家庭保洁 3小时套餐", "空调清洗 挂机", "坚果大礼包 1.2kg", "手工牛肉干 500g", "二手 iPad 第九代 64G",
            "四件套 纯棉 1.8m床");

    /**
     * Set by openMall, or directly by the server-down test. The helpers read the fragment and
     * started intents through it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap across tests while the clock starts again; this takes
        // the reset, so a first tap here is not dropped.
        ClickFastUtil.isFastClick();
    }

    private View mall() {
        return main.getSupportFragmentManager().findFragmentByTag("mall").getView();
    }

    /**
     * Opens the 周边 tab and waits for the community lookup and the first goods page. The tab asks
     * for that page when its header's refresh animation ends, and again once the lookup answers.
     */
    private View openMall() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        TextView label = mall().findViewById(R.id.TvcurAddress);
        SmartRefreshLayout refresh = mall().findViewById(R.id.refreshLayout);
        // All three conditions must hold at once: the label no longer shows the 选择小区 placeholder,
        // at least one goods row exists, and the refresh header is back to idle.
        TestBackend.waitFor(() -> !"选择小区".contentEquals(label.getText()) && goodsCount() > 0
                && refresh.getState() == RefreshState.None);
        return mall();
    }

    /** Pulls the list down and waits for it to show exactly these goods. */
    private void refreshTo(List<String> expected) {
        SmartRefreshLayout refresh = mall().findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        // Comparing goods() with the exact list, not just the count, catches a page that was
        // appended twice or in another order.
        TestBackend.waitFor(() -> refresh.getState() == RefreshState.None && goods().equals(expected));
    }

    private int goodsCount() {
        return ((RecyclerView) mall().findViewById(R.id.rvHomeHouse)).getAdapter().getItemCount();
    }

    /** Row i of a list, bound by its adapter as the list would bind it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creating and binding a holder by hand bypasses layout, so any position can be read
        // whether or not it is on screen; the holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private List<String> goods() {
        return texts(mall().findViewById(R.id.rvHomeHouse), R.id.tvtitle);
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
    public void tabShowsTheNearestCommunityItsCategoriesAndGoods() {
        // where the city picker leaves the user: next to 金域名苑 (1005)
        SPUtils area = SPUtils.getInstance("Area_SP");
        // Written before openMall, so the tab's community lookup uses this city and these
        // coordinates instead of the defaults.
        area.put("CityId", "441900");
        area.put("CityName", "东莞市");
        area.put("Latitude", "22.815321");
        area.put("Longitude", "113.705214");
        View mall = openMall();

        assertEquals("金域名苑", ((TextView) mall.findViewById(R.id.TvcurAddress)).getText().toString());
        RecyclerView categories = mall.findViewById(R.id.Re_list);
        TestBackend.waitFor(() -> categories.getAdapter() != null);
        assertEquals(Arrays.asList("生鲜水果", "粮油副食", "家居日用", "数码家电", "母婴用品", "二手闲置", "家政服务", "休闲零食"),
                texts(categories, R.id.tvGoodsName));
        // 金域名苑 has exactly these 3 goods in the seed, so a refresh shows only them.
        refreshTo(Arrays.asList("虎门海鲜 基围虾 2斤", "二手 沙发 三人位", "虎门膏蟹干 礼盒"));

        // The banner's first child is a RecyclerView of pages. Tapping its first page opens the
        // picture viewer with all 3 banner photos and a position extra.
        RecyclerView pages = (RecyclerView) ((ViewGroup) mall.findViewById(R.id.convenientBanner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getStringArrayListExtra("photos").size());
        assertTrue(viewer.hasExtra("position"));
    }

    @Test
    public void aRefreshListsEachGoodsOnceAndLoadMoreAppendsTheNextPage() {
        openMall();
        refreshTo(JINSHA.subList(0, 10));
        // laid out on screen: two cards side by side, below the categories; a drag scrolls them up
        TestBackend.dragUp(main, 100);
        RecyclerView grid = mall().findViewById(R.id.rvHomeHouse);
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        assertTrue(first.getHeight() > 0 && first.getGlobalVisibleRect(new Rect()));
        // An equal top and a larger left for the second card means the two cards share a row as
        // two columns.
        assertTrue(first.getTop() == second.getTop() && second.getLeft() > first.getLeft());
        TextView title = first.findViewById(R.id.tvtitle);
        assertTrue(title.isShown());
        // getChildAdapterPosition maps the laid-out child back to its list index, so the shown
        // title is checked against the seed's order.
        assertEquals(JINSHA.get(grid.getChildAdapterPosition(first)), title.getText().toString());
        int[] gridAt = new int[2];
        int[] categoriesAt = new int[2];
        grid.getLocationInWindow(gridAt);
        mall().findViewById(R.id.Re_list).getLocationInWindow(categoriesAt);
        // Both positions are in window coordinates: the grid's top must be at or below the bottom
        // edge of the categories list.
        assertTrue(gridAt[1] >= categoriesAt[1] + mall().findViewById(R.id.Re_list).getHeight());

        SmartRefreshLayout refresh = mall().findViewById(R.id.refreshLayout);
        // One load-more fetches the second page and brings the list to all 18 goods in seed order.
        refresh.autoLoadMore();
        TestBackend.waitFor(() -> goodsCount() > 10);
        assertEquals(JINSHA, goods());
        // A second load-more past the end must leave the count at 18 and append nothing.
        refresh.autoLoadMore();
        TestBackend.settle();
        assertEquals(JINSHA.size(), goodsCount());

        // A refresh after paging goes back to the first 10 rather than keeping all 18.
        refreshTo(JINSHA.subList(0, 10));
    }

    /** Picks the community named name in the picker the label opens and hands the result back. */
    private void pickCommunity(String name) {
        mall().findViewById(R.id.TvcurAddress).performClick();
        // The label starts the picker for a result. The shadow only records that request, so the
        // test builds the picker itself from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeachCommunity_List_Activity.class.getName(), asked.intent.getComponent().getClassName());
        SeachCommunity_List_Activity picker = Robolectric.buildActivity(SeachCommunity_List_Activity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.listView);
        // More than one row means the community list has loaded.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past ClickFastUtil's window
        // The position is found from the bound name text, so the test does not depend on the
        // list's order.
        int at = texts(list, R.id.tvCmmunityName).indexOf(name);
        row(list, at).findViewById(R.id.LL_item).performClick();
        // The picker answers with result code 1500 and a result intent. receiveResult hands both
        // to MainActivity as if the picker had finished, and the tab then switches to the picked
        // community.
        assertEquals(1500, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(asked.intent, 1500, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickingAnotherCommunityReloadsItsGoodsAndAnEmptyOneShowsTheEmptyView() {
        openMall();
        TextView label = mall().findViewById(R.id.TvcurAddress);

        pickCommunity("霄边华庭");
        // 霄边华庭 has no goods in the seed, so the empty view shows while the label still switches to
        // it.
        TestBackend.waitFor(() -> findText(mall(), "没有加载到数据") != null);
        assertEquals("霄边华庭", label.getText().toString());

        pickCommunity("乌沙怡景苑");
        // The exact list, in order, proves that the new community's goods replaced the empty
        // state.
        TestBackend.waitFor(() -> goods().equals(Arrays.asList("乌沙本地走地鸡", "二手 儿童自行车 16寸",
                "二手 海尔洗衣机 8kg", "农家土鸡蛋 30枚")));
        assertEquals("乌沙怡景苑", label.getText().toString());
        assertNull(findText(mall(), "没有加载到数据"));
    }

    @Test
    public void withTheServerDownTheTabSaysSoAndRetryLoadsGoodsOnceItIsBack() {
        TestBackend.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        TestBackend.waitFor(() -> findText(mall(), "哎呀，网络不太给力呢~") != null);
        // The failed community lookup shows the 获取物管信息失败 toast as well as the network-error view.
        assertEquals("获取物管信息失败", ShadowToast.getTextOfLatestToast());

        // The backend is restarted before the retry tap, so the reload started by that tap
        // succeeds.
        TestBackend.fresh();
        findText(mall(), "加载失败，点击重试~~").performClick();
        TestBackend.waitFor(() -> goodsCount() == 10);
        // goods() binds rows off screen, so this also checks that the first title is really shown
        // in the tab's own layout.
        assertNotNull(findText(mall(), goods().get(0)));
    }
}
