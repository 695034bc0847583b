/*
 * Exercises the main screen's 社区 tab: which community it shows for the default and a saved
 * location, its notice list, and the screens its views open. It also covers switching communities
 * through the picker and recovering from a failed lookup. openCommunityTab builds MainActivity,
 * switches to the tab and waits for a given community name, which the other checks rely on. Rows
 * are read with row(), which binds a holder from the adapter instead of relying on laid-out
 * children. Taps guarded against fast clicks go through tap(); setUp seeds that guard so the first
 * one passes.
 */
package com.obvirel.zusanjiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.activity.Invite_Detail_Activity;
import com.obvirel.zusanjiao.activity.Invite_List_Activity;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.activity.SeachCommunity_List_Activity;
import com.obvirel.zusanjiao.activity.SearchHistoryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    /**
     * Set by openCommunityTab or by the failure test; the intent checks read started activities
     * from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.fresh();
        // The fast-tap guard's last tap outlives a test while the clock starts over: mark a tap
        // now so each test's first guarded tap, 600 ms on, goes through as in a fresh process.
        ClickFastUtil.isFastClick();
    }

    /** Opens the app's main screen, taps the 社区 tab and waits for the community to show. */
    private View openCommunityTab(String expectedName) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_community).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("community").getView();
        TestBackend.waitFor(() -> expectedName.equals(text(tab, R.id.Tv_communityName)));
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list, as its own adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder from the adapter is bound at position i, so the row exists even if the
        // RecyclerView has not laid it out; it is not attached to the list, yet the click
        // listeners set while binding still fire.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static int rowCount(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // A null adapter, as before the list is set up, counts as zero so waits keep polling
        // instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps after the 500 ms guard against fast taps has passed. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        // Depth-first in child order; the text must match exactly and the view be shown, so hidden
        // copies are skipped.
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
    public void tabShowsTheNearbyCommunityAndItsNoticesTopOnesFirst() {
        View tab = openCommunityTab("锦厦花园");
        assertEquals("东莞市长安镇锦厦社区长青南路88号", text(tab, R.id.Tv_address));
        assertEquals("0769-85310001", text(tab, R.id.Tv_phone));
        assertEquals("物业管家李敏", text(tab, R.id.Tv_name));
        assertEquals("锦厦花园", text(tab, R.id.Tv_update));

        // Five notices: the three 置顶 ones lead, then the 最新 ones, which checks the top-first
        // order.
        TestBackend.waitFor(() -> rowCount(tab, R.id.Re_invite_list) == 5);
        String[] badges = {"置顶", "置顶", "置顶", "最新", "最新"};
        for (int i = 0; i < badges.length; i++) {
            assertEquals(badges[i], text(row(tab, R.id.Re_invite_list, i), R.id.Tv_title));
        }
        assertEquals("超市理货员 周末兼职", text(row(tab, R.id.Re_invite_list, 0), R.id.Tv_content));
    }

    @Test
    public void tabLooksUpTheCommunityNearestTheLocationTheCityPickerSaved() {
        // Writes the keys the city picker saves under Area_SP before the screen is built, so the
        // tab looks up the community nearest 22.815, 113.705.
        SPUtils area = SPUtils.getInstance("Area_SP");
        area.put("CityId", "441900");
        area.put("CityName", "东莞市");
        area.put("Latitude", "22.815");
        area.put("Longitude", "113.705");
        View tab = openCommunityTab("金域名苑");
        TestBackend.waitFor(() -> rowCount(tab, R.id.Re_invite_list) == 2);
        assertEquals("服装店导购", text(row(tab, R.id.Re_invite_list, 0), R.id.Tv_content));
    }

    @Test
    public void tabOpensTheDialerTheJobListANoticeAndTheSearch() {
        View tab = openCommunityTab("锦厦花园");
        ShadowActivity shadow = shadowOf(main);

        // The phone row opens the dialer with the shown number rather than placing a call.
        tab.findViewById(R.id.Tv_payPhone).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0769-85310001", dial.getDataString());

        // More is guarded, so it goes through tap(); it passes the shown community's id, 1001.
        tap(tab.findViewById(R.id.Ll_more));
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Invite_List_Activity.class.getName(), more.getComponent().getClassName());
        assertEquals("1001", more.getStringExtra("getCommunityId"));

        TestBackend.waitFor(() -> rowCount(tab, R.id.Re_invite_list) == 5);
        // Row 1 is the second notice, whose id 8002 rides in recruitmentId.
        row(tab, R.id.Re_invite_list, 1).performClick();
        Intent notice = shadow.getNextStartedActivity();
        assertEquals(Invite_Detail_Activity.class.getName(), notice.getComponent().getClassName());
        assertEquals("8002", notice.getStringExtra("recruitmentId"));

        tab.findViewById(R.id.search_edittext).performClick();
        assertEquals(SearchHistoryListActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAnotherCommunityReloadsTheTabForItAndKeepsIt() {
        View tab = openCommunityTab("锦厦花园");
        tab.findViewById(R.id.Tv_update).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeachCommunity_List_Activity.class.getName(), asked.intent.getComponent().getClassName());

        SeachCommunity_List_Activity picker = Robolectric.buildActivity(SeachCommunity_List_Activity.class, asked.intent)
                .setup().get();
        View list = picker.findViewById(android.R.id.content);
        // Eleven communities; the loop keeps the last index whose name matches.
        TestBackend.waitFor(() -> rowCount(list, R.id.listView) == 11);
        int wusha = -1;
        for (int i = 0; i < 11; i++) {
            if ("乌沙怡景苑".equals(text(row(list, R.id.listView, i), R.id.tvCmmunityName))) wusha = i;
        }
        // Greater than zero means found, and not in the first row.
        assertTrue(wusha > 0);
        tap(row(list, R.id.listView, wusha).findViewById(R.id.LL_item));
        assertTrue(picker.isFinishing());
        // The picker finishes itself with result code 1500, which is then handed to main
        // unchanged.
        assertEquals(1500, shadowOf(picker).getResultCode());

        // Robolectric does not route the result between separately built activities, so it is
        // passed by hand with the picker's result intent.
        shadowOf(main).receiveResult(asked.intent, 1500, shadowOf(picker).getResultIntent());
        TestBackend.waitFor(() -> "乌沙怡景苑".equals(text(tab, R.id.Tv_communityName)));
        assertEquals("0769-85310002", text(tab, R.id.Tv_phone));
        TestBackend.waitFor(() -> rowCount(tab, R.id.Re_invite_list) == 3);
        assertEquals("幼儿园保育员", text(row(tab, R.id.Re_invite_list, 0), R.id.Tv_content));

        // Coming back to the tab asks for the picked community again, not the nearest one.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_community).performClick();
        // settle lets any refetch started by the tab switch land before the name is checked.
        TestBackend.settle();
        assertEquals("乌沙怡景苑", text(tab, R.id.Tv_communityName));
        tap(tab.findViewById(R.id.Ll_more));
        // 1002 is the picked community's id, so the choice survived the tab switch.
        assertEquals("1002", shadowOf(main).getNextStartedActivity().getStringExtra("getCommunityId"));
    }

    @Test
    public void aFailedLookupShowsTheNetworkErrorAndRetryLoadsOnceTheServerIsBack() {
        TestBackend.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_community).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("community").getView();
        // The error text is searched for across the whole tab tree.
        TestBackend.waitFor(() -> findText(tab, "哎呀，网络不太给力呢~") != null);

        // With no community shown, 编辑小区 opens nothing.
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.Tv_update).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // fresh() brings the server back; the retry text is then tapped directly, without the
        // guard wait.
        TestBackend.fresh();
        findText(tab, "加载失败，点击重试~~").performClick();
        TestBackend.waitFor(() -> "锦厦花园".equals(text(tab, R.id.Tv_communityName)));
        // The name view must be visible again, not just filled in, once the error state clears.
        assertTrue(tab.findViewById(R.id.Tv_communityName).isShown());
    }
}
