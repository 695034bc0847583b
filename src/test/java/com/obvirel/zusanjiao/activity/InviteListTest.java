/*
 * Robolectric tests for Invite_List_Activity, opened either from the community tab's more link or
 * directly with a getCommunityId extra. Rows are read by binding them through the list's own
 * adapter. Paging is driven by calling onLoadMore directly, and the empty and error states are
 * found by their visible text. TestBackend.stop makes loads fail until TestBackend.fresh brings
 * the server back.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InviteListTest {

    @Before
    public void setUp() {
        // Fresh backend data, so the page sizes and titles asserted below stay fixed.
        TestBackend.fresh();
        // The fast-tap guard's last tap outlives a test while the clock starts over: mark a tap
        // now so each test's first guarded tap, 600 ms on, goes through as in a fresh process.
        ClickFastUtil.isFastClick();
    }

    private static Invite_List_Activity open(Intent intent) {
        return Robolectric.buildActivity(Invite_List_Activity.class, intent).setup().get();
    }

    private static Intent forCommunity(String communityId) {
        // Community 1001 has jobs in the backend's data and 1003 has none.
        return new Intent().putExtra("getCommunityId", communityId);
    }

    private static int rowCount(Invite_List_Activity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Row i, as the list's own adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(Invite_List_Activity list, int i) {
        // Binds a fresh holder for position i so a row can be read whether or not it is on screen.
        RecyclerView view = list.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = view.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        // Only shown TextViews match, searched depth first, returning the first hit in child
        // order.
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
    public void moreOnTheCommunityTabListsItsJobsTopOnesFirstPagedToTheEnd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_community).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("community").getView();
        // The community name appearing marks the tab's data as loaded, so the more link is tapped
        // only after that.
        TestBackend.waitFor(() -> "锦厦花园".equals(text(tab, R.id.Tv_communityName)));
        // Moves the looper clock past the fast-tap guard, so the tap on the more link goes
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tab.findViewById(R.id.Ll_more).performClick();

        Invite_List_Activity list = open(shadowOf(main).getNextStartedActivity());
        assertEquals("社区招聘", text(list.getWindow().getDecorView(), R.id.back_title));
        // The first page holds ten rows: the first three are labelled 置顶 and the fourth 最新.
        TestBackend.waitFor(() -> rowCount(list) == 10);
        for (int i = 0; i < 3; i++) assertEquals("置顶", text(row(list, i), R.id.Tv_title));
        assertEquals("最新", text(row(list, 3), R.id.Tv_title));
        assertEquals("超市理货员 周末兼职", text(row(list, 0), R.id.Tv_content));

        SmartRefreshLayout footer = list.findViewById(R.id.refreshLayout);
        // Load-more appends the next page. Reaching 14 rows means a second page of four, and 14
        // distinct titles show that no page was appended twice.
        list.onLoadMore(footer);
        TestBackend.waitFor(() -> rowCount(list) == 14);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 14; i++) titles.add(text(row(list, i), R.id.Tv_content));
        assertEquals("each page appended once", 14, titles.size());
        // A further load at the end adds nothing; settle runs the pending work so the count is
        // checked after any reply.
        list.onLoadMore(footer);
        TestBackend.settle();
        assertEquals(14, rowCount(list));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The last row, index 13, opens the detail screen with job 8014 in the recruitmentId
        // extra.
        row(list, 13).findViewById(R.id.LL_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Invite_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8014", detail.getStringExtra("recruitmentId"));
    }

    @Test
    public void rowsShowPayFormAndJobFacts() {
        Invite_List_Activity list = open(forCommunity("1001"));
        TestBackend.waitFor(() -> rowCount(list) == 10);
        View daily = row(list, 0);
        // The pay-form label puts 薪资 before the settlement form; the age range is shown without 岁.
        assertEquals("薪资日结", text(daily, R.id.tvclearingForm));
        assertEquals("18-45", text(daily, R.id.tvage));
        assertEquals("初中", text(daily, R.id.tvxueli));
        assertEquals("长安万家福超市", text(daily, R.id.Tv_communityName));
        // The negotiable job's place on page one is not fixed, so it is searched for by title, and
        // the test returns on the first match. Reaching the throw means no such job is on the
        // first page.
        for (int i = 0; i < 10; i++) {
            View r = row(list, i);
            if ("家电维修学徒".equals(text(r, R.id.Tv_content))) {
                assertEquals("薪资面议", text(r, R.id.tvclearingForm));
                return;
            }
        }
        throw new AssertionError("no negotiable job on page 1");
    }

    @Test
    public void aCommunityWithoutJobsShowsNoData() {
        // A community with no jobs shows the no-data text and leaves the adapter at zero rows.
        Invite_List_Activity list = open(forCommunity("1003"));
        TestBackend.waitFor(() -> findText(list.getWindow().getDecorView(), "没有加载到数据") != null);
        assertEquals(0, rowCount(list));
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorAndRetryLoadsOnceTheServerIsBack() {
        // With the backend stopped the first load fails and shows the network-error text. fresh
        // restores the server before the retry text is tapped, after which ten rows load and the
        // list is shown again.
        TestBackend.stop();
        Invite_List_Activity list = open(forCommunity("1001"));
        View root = list.getWindow().getDecorView();
        TestBackend.waitFor(() -> findText(root, "哎呀，网络不太给力呢~") != null);

        TestBackend.fresh();
        findText(root, "加载失败，点击重试~~").performClick();
        TestBackend.waitFor(() -> rowCount(list) == 10);
        assertTrue(list.findViewById(R.id.recyclerView).isShown());
    }
}
