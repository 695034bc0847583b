/*
 * Tests the day-rent screen opened from Home's tvRentDay shortcut. It covers choosing a community
 * and a house type from popups and then searching, and choosing another city through an activity
 * result. Taps go either to a view directly or to the topmost shown view with matching text,
 * searched across every window root so that popup items can be reached. TestBackend.settle runs
 * after every tap. The screen is used only once its list holds ten rows, and result lists are
 * compared as sets of house ids from the seed.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RentDayActivityTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** Taps the topmost shown view with this text in any window (the screen or a popup). */
    private static void tap(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Walks window roots from last to first, so a popup added over the screen is searched
        // before the screen itself.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                found.performClick();
                TestBackend.settle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static View find(View root, String text) {
        // isShown also requires every ancestor to be visible, so labels in hidden parts of the
        // screen are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        TestBackend.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's house list holds exactly these houses. */
    private static void waitForRows(Activity activity, Set<String> ids) {
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseRecordsBean, ?> rows = (BaseQuickAdapter<HouseRecordsBean, ?>)
                ((RecyclerView) activity.findViewById(R.id.rvHomeHouse)).getAdapter();
        TestBackend.waitFor(() -> {
            Set<String> shown = new HashSet<>();
            // Compared as sets, so row order does not matter, and a house repeated in the list
            // still counts once.
            for (HouseRecordsBean row : rows.getData()) shown.add(row.getHousId());
            return shown.equals(ids);
        });
    }

    private static RentDayActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // Settles pending work on the Home tab before its shortcut is tapped.
        TestBackend.settle();
        home.getView().findViewById(R.id.tvRentDay).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        RentDayActivity rentDay = Robolectric.buildActivity(RentDayActivity.class, next).setup().get();
        // Waits for the day-rent list to hold ten rows before any choice is made.
        TestBackend.waitFor(() -> ((RecyclerView) rentDay.findViewById(R.id.rvHomeHouse)).getAdapter().getItemCount() == 10);
        return rentDay;
    }

    @Test
    public void searchOpensTheResultsForTheChosenCommunityAndHouseType() {
        RentDayActivity rentDay = openFromHome();
        tap(rentDay.findViewById(R.id.layoutCommunityChoose));
        tap("锦厦花园");
        assertEquals("锦厦花园", text(rentDay, R.id.tvCommunity));
        tap(rentDay.findViewById(R.id.layoutHouseTypeChoose));
        tap("单间");
        assertEquals("单间", text(rentDay, R.id.tvHouseType));

        tap(rentDay.findViewById(R.id.btnSearch));
        // The search starts RentHouseSearchActivity, and building it from this Intent shows
        // whether the chosen community and type reached it.
        Intent search = shadowOf(rentDay).getNextStartedActivity();
        RentHouseSearchActivity results = Robolectric.buildActivity(RentHouseSearchActivity.class, search).setup().get();
        assertEquals("锦厦花园", text(results, R.id.tvArea));
        assertEquals("单间", text(results, R.id.tvHouseType));
        assertEquals("推荐顺序", text(results, R.id.tvPatternAndSort));
        // 锦厦花园's one-bedroom houses in the seed
        waitForRows(results, Set.of("10002", "10004"));
    }

    @Test
    public void pickingAnotherCityDropsTheCommunityAndReloadsForThatCity() {
        RentDayActivity rentDay = openFromHome();
        tap(rentDay.findViewById(R.id.layoutCommunityChoose));
        tap("锦厦花园");

        tap(rentDay.findViewById(R.id.layoutCityChoose));
        ShadowActivity.IntentForResult request = shadowOf(rentDay).getNextStartedActivityForResult();
        // The city picker is started for a result with request code 1200. The reply below uses
        // result code 1300 and carries a CityBean under "CityBean".
        assertEquals(1200, request.requestCode);
        Intent result = new Intent().putExtra("CityBean", new CityBean("深圳市", "440300"));
        // Delivers the picked city straight to the screen's result handler without building the
        // picker screen.
        shadowOf(rentDay).receiveResult(request.intent, 1300, result);

        assertEquals("深圳市", text(rentDay, R.id.tvLocation));
        // The community chosen for the old city is cleared back to its prompt.
        assertEquals("请选择社区", text(rentDay, R.id.tvCommunity));
        // the seed's houses in 深圳
        waitForRows(rentDay, Set.of("10035", "10036", "10037"));
        tap(rentDay.findViewById(R.id.layoutCommunityChoose));
        // A 深圳 community being offered shows the community list was reloaded for the new city.
        tap("海岸城公寓");
        assertEquals("海岸城公寓", text(rentDay, R.id.tvCommunity));
    }
}
