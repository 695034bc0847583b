/*
 * Robolectric tests of the news tab (MessageFragment) against TestBackend. They cover paging of
 * the default county's list, how a row lays out zero, one or several pictures, switching county
 * through the AreaPickerView dialog, the empty and network-error views with their retry, and the
 * community information list. openNews builds MainActivity, taps the news tab and fetches the
 * fragment by tag "news". It keeps the activity in main so tests can read the intents it started.
 * Lists fill asynchronously, so every check waits with TestBackend.waitFor, and views are located
 * by their shown text through findText.
 */
package com.obvirel.zusanjiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.activity.Information_List_Activity;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.activity.ShowZiXunDetailActivity;
import com.obvirel.zusanjiao.addressTool.AreaPickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Set by openNews and read by the picture-grid test to get the intent a tap started; it is
     * null until openNews runs.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test starts from the seeded data that the expected titles and counts rely on. Tests
        // that stop the backend call fresh again before they retry.
        TestBackend.fresh();
    }

    private MessageFragment openNews() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_news).performClick();
        return (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("news");
    }

    private static RecyclerView list(MessageFragment news) {
        return news.getView().findViewById(R.id.recyclerView);
    }

    private static int count(MessageFragment news) {
        return list(news).getAdapter().getItemCount();
    }

    /** The row view at position, scrolled into view and laid out. */
    private static View row(MessageFragment news, int position) {
        RecyclerView list = list(news);
        // A RecyclerView creates holders only for laid-out positions. Scrolling first and waiting
        // for a holder is what lets rows past the first screen, such as position 12, be read.
        list.scrollToPosition(position);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(MessageFragment news, int position) {
        return ((TextView) row(news, position).findViewById(R.id.Tv_title)).getText().toString();
    }

    private static String cityName(MessageFragment news) {
        return ((TextView) news.getView().findViewById(R.id.tvCityName)).getText().toString();
    }

    /** Opens the area picker from 选择区域. */
    private static AreaPickerView openPicker(MessageFragment news) {
        news.getView().findViewById(R.id.Ll_location).performClick();
        TestBackend.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker is a Dialog subclass, so the latest dialog after the tap must be that picker
        // and must still be showing.
        assertTrue(dialog instanceof AreaPickerView && dialog.isShowing());
        return (AreaPickerView) dialog;
    }

    /** Taps the picker row with this name (in the lists, not the tabs). */
    private static void pick(AreaPickerView picker, String name) {
        // findText returns the first shown match in depth-first order, so rows on hidden pages of
        // the viewpager are never picked.
        View row = findText(picker.findViewById(R.id.viewpager), name);
        assertNotNull("no row " + name, row);
        row.performClick();
        TestBackend.settle();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        // A view matches only if it is a TextView whose text equals the given text exactly and it
        // is shown, meaning it and all its ancestors are visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search: the first matching descendant in child order wins, and later
                // siblings are not searched.
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTabListsTheDefaultCountysNewsNewestFirstAndPagesToTheEnd() {
        MessageFragment news = openNews();
        TestBackend.waitFor(() -> count(news) == 10);
        assertEquals("长安镇开展夏季燃气安全入户检查", title(news, 0));
        assertEquals("锦厦社区新增两处电动车充电棚", title(news, 1));

        SmartRefreshLayout refresh = news.getView().findViewById(R.id.refreshLayout);
        // onLoadMore is called directly rather than by a drag. The seed has 13 items for this
        // county, so the second page adds 3 to the first 10.
        news.onLoadMore(refresh);
        TestBackend.waitFor(() -> count(news) == 13);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 13; i++) titles.add(title(news, i));
        // The HashSet drops repeated titles. 13 distinct titles across 13 rows shows that the
        // second page was appended once and the first page was not added again.
        assertEquals("each page appended once", 13, titles.size());
        assertEquals("锦厦菜市场升级改造后重新开业", title(news, 12));
    }

    @Test
    public void aRowShowsTimeAndViewsAndOnePictureLargeOrSeveralAsAGridThatOpensTheSameNews() {
        MessageFragment news = openNews();
        TestBackend.waitFor(() -> count(news) == 10);

        // Row 0 has one picture and uses the large block ll_img1. Row 4 has none and hides both
        // blocks. Row 1 has three and uses the grid inside ll_img2.
        View one = row(news, 0);
        assertEquals("15人浏览", ((TextView) one.findViewById(R.id.Tv_brownCount)).getText().toString());
        assertFalse(((TextView) one.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_img1).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.ll_img2).getVisibility());

        View none = row(news, 4);
        assertEquals("长安公园夜间照明改造完工", ((TextView) none.findViewById(R.id.Tv_title)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.ll_img1).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ll_img2).getVisibility());

        View three = row(news, 1);
        assertEquals(View.GONE, three.findViewById(R.id.ll_img1).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.ll_img2).getVisibility());
        RecyclerView grid = three.findViewById(R.id.Recy_img2);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid's adapter already reports 3 items, but its children exist only after layout, so
        // the test waits for all three before tapping the third.
        TestBackend.waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(2).performClick();
        // A tap on any picture in the grid opens the detail screen for the row's own news, infoId
        // 6002.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowZiXunDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6002", detail.getStringExtra("infoId"));
    }

    @Test
    public void pickingAnotherCountyInTheAreaPickerReloadsTheListForIt() {
        MessageFragment news = openNews();
        TestBackend.waitFor(() -> count(news) == 10);

        AreaPickerView picker = openPicker(news);
        pick(picker, "广东省");
        pick(picker, "东莞市");
        // The three picks walk province, city, then county. The last pick closes the dialog and
        // makes the county the tab's area.
        pick(picker, "虎门镇");
        assertFalse(picker.isShowing());
        assertEquals("虎门镇", cityName(news));
        TestBackend.waitFor(() -> count(news) == 3);
        assertEquals("虎门镇海战博物馆夏季延长开放时间", title(news, 0));

        // a later pull-to-refresh stays on the picked county
        SmartRefreshLayout refresh = news.getView().findViewById(R.id.refreshLayout);
        // autoRefresh returns true only if the layout started a refresh. Waiting for state None
        // means that refresh has finished.
        assertTrue(refresh.autoRefresh());
        TestBackend.waitFor(() -> refresh.getState() == RefreshState.None);
        // Still 3 rows with the same first title shows the refresh reloaded 虎门镇 and not the
        // default county.
        assertEquals(3, count(news));
        assertEquals("虎门镇海战博物馆夏季延长开放时间", title(news, 0));
    }

    @Test
    public void aCountyWithoutNewsShowsTheEmptyViewAndThePickerReopensAtThatPick() {
        MessageFragment news = openNews();
        TestBackend.waitFor(() -> count(news) == 10);

        AreaPickerView picker = openPicker(news);
        pick(picker, "广东省");
        pick(picker, "东莞市");
        pick(picker, "莞城街道");
        // 莞城街道 has no news in the seed, so the list ends empty and the empty view's text shows.
        TestBackend.waitFor(() -> findText(news.getView(), "没有加载到数据") != null);
        assertEquals(0, count(news));

        picker = openPicker(news);
        TextView last = (TextView) findText(picker.findViewById(R.id.viewpager), "莞城街道");
        assertNotNull("county list shown again", last);
        // The reopened picker lands on the county page again, with the last picked county drawn in
        // #CE0000.
        assertEquals("last pick marked", Color.parseColor("#CE0000"), last.getCurrentTextColor());
        pick(picker, "虎门镇");
        TestBackend.waitFor(() -> count(news) == 3);
        // Once a county with news has loaded, the empty view's text is no longer shown anywhere in
        // the fragment.
        assertNull(findText(news.getView(), "没有加载到数据"));
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorAndRetryReloadsOnceTheServerIsBack() {
        // The backend is stopped before the tab opens, so the first request fails and the
        // network-error view appears.
        TestBackend.stop();
        MessageFragment news = openNews();
        TestBackend.waitFor(() -> findText(news.getView(), "哎呀，网络不太给力呢~") != null);

        // The backend is restarted before the retry tap, so the reload started by that tap
        // succeeds with the default 10 rows.
        TestBackend.fresh();
        findText(news.getView(), "加载失败，点击重试~~").performClick();
        TestBackend.waitFor(() -> count(news) == 10);
        assertNull(findText(news.getView(), "哎呀，网络不太给力呢~"));
    }

    @Test
    public void theInformationListOfACommunityHoldsOnlyItsCountysNews() {
        // The screen takes the community id under the extra "getCommunityId". Its count of 3
        // matches the 3 rows the news tab shows for 虎门镇.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information_List_Activity.class)
                .putExtra("getCommunityId", "1005"); // 金域名苑, in 虎门镇
        Information_List_Activity screen = Robolectric.buildActivity(Information_List_Activity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is set only after the response arrives. The test waits for it, then settles
        // so the data is bound before the count is read.
        TestBackend.waitFor(() -> list.getAdapter() != null);
        TestBackend.settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
