/*
 * Checks the Me tab's footprint (我的足迹) and favourites (我的收藏) lists for a freshly signed-in seed
 * user. Each test first signs in through the SMS code login that the favourites entry opens while
 * signed out. Records are then created either by opening house detail screens as the lists do, or
 * by sending requests to the test server with the saved bearer token. Screens are reached by
 * consuming the Intent the last tap started, so each tap must start exactly the screen open
 * expects. List checks read adapter data or laid-out rows, idling the main looper so that nested
 * day-group lists are bound before they are read.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.MyFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** 我的足迹 and 我的收藏, opened from the Me tab, for the seed user who has neither yet. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * The seed account the code login signs in with; the account line is expected to read 账号：
     * followed by it.
     */
    private static final String PHONE = "13900139000";

    /**
     * Kept so backToMeTab can pause and resume the main screen after other screens finish.
     */
    private ActivityController<MainActivity> main;
    /**
     * The Me fragment found by its "my" tag; its view is read for the counts and the account line.
     */
    private MyFragment me;

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** Taps a view after the fast-tap guard's half second has passed. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Asserting performClick's result fails the test when the view has no click listener,
        // instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    /** Builds the screen the last tap started, after checking it is the expected one. */
    private static <T extends Activity> T open(Class<T> type) {
        // Consumes the next started Intent, so a later open sees only starts made after this one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows expected; on timeout reports what it shows. */
    private static void waitForText(View root, int id, String expected) {
        try {
            TestBackend.waitFor(() -> text(root, id).equals(expected));
        } catch (AssertionError e) {
            // On timeout, this assertion reports expected against shown text; if the text happens
            // to match by now, the original timeout error is rethrown.
            assertEquals(expected, text(root, id));
            throw e;
        }
    }

    /** The Me tab, signed in through the code login its 我的收藏 entry opens while logged out. */
    private void meTabLoggedIn() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.tab_my));
        me = (MyFragment) main.get().getSupportFragmentManager().findFragmentByTag("my");
        tap(me.getView().findViewById(R.id.Ll_myCollect));
        LoginActivityByCode login = open(LoginActivityByCode.class);
        ((EditText) login.findViewById(R.id.login_userphone_edittext)).setText(PHONE);
        tap(login.findViewById(R.id.Tv_Getcode));
        // The SMS code for this phone and type "3" exists on the server only after the request
        // reaches it; the same call then supplies the code to type.
        TestBackend.waitFor(() -> TestBackend.server().smsCode(PHONE, "3") != null);
        ((EditText) login.findViewById(R.id.login_usercode_edittext)).setText(TestBackend.server().smsCode(PHONE, "3"));
        tap(login.findViewById(R.id.login_submit_btn));
        // The login finishing marks the session as saved before the main screen is resumed to pick
        // it up.
        TestBackend.waitFor(login::isFinishing);
        backToMeTab();
        waitForText(me.getView(), R.id.tv_title_account, "账号：" + PHONE);
    }

    private void backToMeTab() {
        // Pausing then resuming main reruns the Me fragment's resume path, which the tests rely on
        // to show fresh counts and the account.
        main.pause().resume();
    }

    /** Opens a house's detail as the lists do and waits for it to load. */
    private static Renting_Detail_Activity viewHouse(String housId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Renting_Detail_Activity.class).putExtra("housId", housId);
        Renting_Detail_Activity detail = Robolectric.buildActivity(Renting_Detail_Activity.class, intent).setup().get();
        // The title stays empty until the detail has loaded, so a non-empty title shows the view
        // reached the server.
        TestBackend.waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.Tv_title).isEmpty());
        return detail;
    }

    private static String title(Activity detail) {
        return text(detail.getWindow().getDecorView(), R.id.Tv_title);
    }

    /** Sends a request as the signed-in user straight to the stand-in, to set up many marks. */
    private static void call(String method, String path) throws IOException {
        // Goes straight to the server's base URL with the saved token, bypassing the app, so many
        // views or favourites can be made without opening screens.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "bearer " + SharedPreferenceTool.getAccess_token());
        try (InputStream in = c.getInputStream()) {
            // Reading the whole body waits for the reply, and getInputStream throws IOException on
            // an error status, which fails the test.
            in.readAllBytes();
        }
    }

    /** The laid-out row at position. */
    private static View row(RecyclerView list, int position) {
        // Returns null for positions not yet laid out, hence the assert with the position in its
        // message.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Day groups of the footprint list: each group's title followed by its rows' titles. */
    private static List<List<String>> groups(RecyclerView list) {
        // Each outer row is a day group holding its own RecyclerView. For one group today with two
        // houses, the result is [[今天, second, first]].
        List<List<String>> groups = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View group = row(list, i);
            List<String> titles = new ArrayList<>();
            titles.add(text(group, R.id.Tv_title));
            RecyclerView rows = group.findViewById(R.id.rcView);
            for (int j = 0; j < rows.getAdapter().getItemCount(); j++) {
                titles.add(text(row(rows, j), R.id.tvTitle));
            }
            groups.add(titles);
        }
        return groups;
    }

    /** Pulls the list's footer, as a user scrolling to its end does. */
    private static void loadMore(Activity list) {
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
    }

    /** Rows in the first day group as laid out, or -1 before it is. */
    private static int rowsOfFirstGroup(RecyclerView list) {
        RecyclerView.ViewHolder group = list.findViewHolderForAdapterPosition(0);
        // Returns -1 while the group row is not bound, so a waitFor on it keeps polling instead of
        // throwing.
        return group == null ? -1 : ((RecyclerView) group.itemView.findViewById(R.id.rcView)).getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static List<HouseRecordsBean> favourites(MyCollect_List_Activity list) {
        RecyclerView rows = list.findViewById(R.id.rvHomeHouse);
        // Reads the adapter's data, not its views, so rows that are not laid out still count.
        return ((BaseQuickAdapter<HouseRecordsBean, ?>) rows.getAdapter()).getData();
    }

    @Test
    public void viewedHousesShowInFootprintsUnderTodayAndARowOpensItsHouse() {
        meTabLoggedIn();
        String first = title(viewHouse("10003"));
        String second = title(viewHouse("10012"));
        backToMeTab();
        // Two detail views make the Me tab's footprint count read 2.
        waitForText(me.getView(), R.id.tvhistoryCount, "2");

        tap(me.getView().findViewById(R.id.Ll_myHistory));
        MyHistory_List_Activity history = open(MyHistory_List_Activity.class);
        RecyclerView list = history.findViewById(R.id.rvHomeHouse);
        // One adapter item means one day group; idling afterwards lets the nested rows bind before
        // groups reads them.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Newest view first: second was opened after first, so it heads today's group.
        assertEquals(List.of(List.of("今天", second, first)), groups(list));

        RecyclerView rows = row(list, 0).findViewById(R.id.rcView);
        // Row 1 of the group is the older view, house 10003.
        tap(row(rows, 1).findViewById(R.id.Rlitem));
        assertEquals("10003", open(Renting_Detail_Activity.class).getIntent().getStringExtra("housId"));
    }

    @Test
    public void footprintsLoadMoreJoinsTheSameDayIntoOneGroup() throws IOException {
        meTabLoggedIn();
        // Eleven views give a first page of ten. The group then holds its title plus ten rows,
        // size 11, and one view is left for the next page.
        for (int id = 10001; id <= 10011; id++) {
            call("GET", "/community/hous/detail?housId=" + id);
        }
        tap(me.getView().findViewById(R.id.Ll_myHistory));
        MyHistory_List_Activity history = open(MyHistory_List_Activity.class);
        RecyclerView list = history.findViewById(R.id.rvHomeHouse);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, groups(list).get(0).size());

        loadMore(history);
        // Stops either when a second group appears, which the next assert rejects, or when the
        // first group reaches 11 rows.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1 || rowsOfFirstGroup(list) == 11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // 12 is the group title plus all eleven rows, so the next page's same-day row joined the
        // existing group instead of making a new one.
        assertEquals(12, groups(list).get(0).size());
    }

    @Test
    public void aFavouriteShowsInTheFavouritesListAndItsRowOpensTheHouse() {
        meTabLoggedIn();
        Renting_Detail_Activity detail = viewHouse("10003");
        tap(detail.findViewById(R.id.img_collect));
        shadowOf(Looper.getMainLooper()).idle();
        // The collect tap shows a loading dialog, and its closing marks the favourite request as
        // answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> !loading.isShowing());
        backToMeTab();
        // The favourites count on the Me tab reflects the one house just collected.
        waitForText(me.getView(), R.id.tvcollectCount, "1");

        tap(me.getView().findViewById(R.id.Ll_myCollect));
        MyCollect_List_Activity collect = open(MyCollect_List_Activity.class);
        TestBackend.waitFor(() -> favourites(collect).size() == 1);
        assertEquals("10003", favourites(collect).get(0).getHousId());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = collect.findViewById(R.id.rvHomeHouse);
        assertEquals(title(detail), text(row(list, 0), R.id.tvTitle));

        // Tapping the whole row, not an inner view, is what opens the detail here.
        tap(row(list, 0));
        assertEquals("10003", open(Renting_Detail_Activity.class).getIntent().getStringExtra("housId"));
    }

    @Test
    public void favouritesLoadTheNextPageOnce() throws IOException {
        meTabLoggedIn();
        // Eleven favourites give a first page of ten and a second page of one.
        for (int id = 10001; id <= 10011; id++) {
            call("POST", "/community/houscollect/" + id);
        }
        tap(me.getView().findViewById(R.id.Ll_myCollect));
        MyCollect_List_Activity collect = open(MyCollect_List_Activity.class);
        TestBackend.waitFor(() -> favourites(collect).size() == 10);

        loadMore(collect);
        TestBackend.waitFor(() -> favourites(collect).size() > 10);
        List<String> ids = new ArrayList<>();
        for (HouseRecordsBean house : favourites(collect)) ids.add(house.getHousId());
        assertEquals(11, ids.size());
        // Eleven distinct ids show that the second page was appended once and repeated none of the
        // first page's rows.
        assertEquals(11, new HashSet<>(ids).size());
    }
}
