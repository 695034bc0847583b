/*
 * Exercises the city picker: the side letter index, the search overlay, the recent-visit history,
 * and what a pick does to the home tab and the "Area_SP" preferences. findText and tapItem locate
 * a shown view by its text and click it the way a finger would. For a row of an AdapterView this
 * means an item click, and for other items it means the nearest ancestor with a click listener.
 * touchLetter turns a letter into a touch position on the index, so the list scrolls to that
 * letter's cities before tapItem searches for them. Matching is limited to shown views.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;
import com.obvirel.zusanjiao.fragment.home.fragment.HomeRecommendRentHouseFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CityLocationActivityTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        // isShown is false when the view or any ancestor isn't visible, so hidden copies of the
        // same text are skipped; the search is depth-first, and the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row or item showing this text, as a finger on it would. */
    private static void tapItem(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        // Climbs from the matched text view until some view handles clicks itself; if an
        // AdapterView is met first, the row gets an item click at its own position instead.
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Touches a letter of the side index, which brings its cities to the top of the list. */
    private static void touchLetter(CityLocationActivity picker, char letter) {
        View index = picker.findViewById(R.id.words);
        // Treats the index as 26 equal bands from A at the top; for 'S', the 19th letter, y = (18
        // + 0.5) / 26 of the height, the middle of the S band.
        float y = (letter - 'A' + 0.5f) / 26 * index.getHeight();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, centered horizontally, make one touch on
        // the letter.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, index.getWidth() / 2f, y, 0));
        // Lets the scroll the touch asks for run, so the letter's cities are laid out and shown
        // before tapItem looks for them.
        TestBackend.settle();
    }

    @Test
    public void pickingACityReturnsItAndTheHomeTabReloadsForIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // Lets the home tab finish its startup work before its location label is clicked.
        TestBackend.settle();
        home.getView().findViewById(R.id.tvLocation).performClick();
        // The label starts the picker for a result, which is what allows the picker's answer to be
        // handed back to the main screen below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityLocationActivity.class.getName(), request.intent.getComponent().getClassName());

        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class, request.intent).setup().get();
        touchLetter(picker, 'S');
        tapItem(picker.getWindow().getDecorView(), "深圳市");
        assertTrue(picker.isFinishing());
        // The main screen receives exactly this result code together with the result intent, on
        // the receiveResult line below.
        assertEquals(1300, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        CityBean city = result.getParcelableExtra("CityBean");
        assertEquals("440300", city.getCityId());

        shadowOf(main).receiveResult(request.intent, 1300, result);
        assertEquals("深圳市", ((TextView) home.getView().findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("440300", SPUtils.getInstance("Area_SP").getString("CityId"));
        // Looks through the home tab's child fragments for the recommend list; if several match,
        // the last one is used.
        HomeRecommendRentHouseFragment recommend = null;
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeRecommendRentHouseFragment) recommend = (HomeRecommendRentHouseFragment) fragment;
        }
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseRecordsBean, ?> rows = (BaseQuickAdapter<HouseRecordsBean, ?>)
                ((RecyclerView) recommend.getView().findViewById(R.id.rvHomeHouse)).getAdapter();
        Set<String> shenzhen = Set.of("10035", "10036", "10037"); // the seed's houses in 深圳
        // Retries until the row ids equal the three exactly, so both an extra row and a missing
        // one keep it waiting.
        TestBackend.waitFor(() -> {
            Set<String> ids = new HashSet<>();
            for (HouseRecordsBean row : rows.getData()) ids.add(row.getHousId());
            return ids.equals(shenzhen);
        });
        // The district data for the new city arrives after the house rows, so it gets its own
        // wait.
        TestBackend.waitFor(() -> SPUtils.getInstance("Area_SP").getString("AreaData").contains("南山区"));
    }

    @Test
    public void withoutALocationFixAPickedCityKeepsNoEarlierCoordinates() {
        // Seeds earlier coordinates, so the end of the test can see whether a pick made without a
        // location fix keeps or wipes them.
        SPUtils.getInstance("Area_SP").put("Latitude", "23.0205");
        SPUtils.getInstance("Area_SP").put("Longitude", "113.7518");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the picker opens a dialog, which the next line dismisses with its negative
        // button before the letter is touched.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        touchLetter(picker, 'S');
        tapItem(picker.getWindow().getDecorView(), "深圳市");
        assertTrue(picker.isFinishing());
        // Empty strings show that picking a city without a fix removed the seeded coordinates
        // instead of leaving them in place.
        assertEquals("", SPUtils.getInstance("Area_SP").getString("Latitude"));
        assertEquals("", SPUtils.getInstance("Area_SP").getString("Longitude"));
    }

    private static List<String> names(CityLocationActivity picker, int listId) {
        RecyclerView list = picker.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows that aren't laid out still count
        // and the order is the data's order.
        for (Object city : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((CityBean) city).getCityName());
        return names;
    }

    @Test
    public void theSearchBoxMatchesNamesAndInitialsAndAPickFromItReturnsTheCity() {
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        EditText box = picker.findViewById(R.id.search_edittext);
        View overlay = picker.findViewById(R.id.rvSearchContent);

        // An exact Chinese name yields one row; upper-case initials match several cities, but only
        // those whose initials fit.
        box.setText("珠海");
        assertEquals(List.of("珠海市"), names(picker, R.id.rvSearchContent));
        box.setText("SZ");
        assertTrue(names(picker, R.id.rvSearchContent).contains("深圳市"));
        assertFalse(names(picker, R.id.rvSearchContent).contains("广州市"));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Text matching no city hides the overlay, and so does a lone space.
        box.setText("qqq");
        assertEquals(View.GONE, overlay.getVisibility());
        box.setText(" ");
        assertEquals(View.GONE, overlay.getVisibility());

        // Lower-case initials match as well; settling first lets the overlay lay out its rows, so
        // tapItem can find the shown item.
        box.setText("sz");
        TestBackend.settle();
        tapItem(overlay, "深圳市");
        CityBean city = shadowOf(picker).getResultIntent().getParcelableExtra("CityBean");
        assertEquals("440300", city.getCityId());
    }

    /** Opens the picker, taps the city and returns the recent cities the next opening shows. */
    private static List<String> pickThenReopen(String name) {
        // Settles so the picker's lists are shown before the tap; the history is then read from a
        // fresh picker, which proves it was stored and not just held in memory.
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        TestBackend.settle();
        tapItem(picker.getWindow().getDecorView(), name);
        assertTrue(picker.isFinishing());
        return names(Robolectric.buildActivity(CityLocationActivity.class).setup().get(), R.id.Recy_Recent_visit);
    }

    @Test
    public void recentCitiesListEachPickOnceNewestFirstUntilCleared() {
        // A new pick goes to the front, and picking 深圳 again moves it back to the front without
        // adding a second entry.
        assertEquals(List.of("深圳"), pickThenReopen("深圳"));
        assertEquals(List.of("东莞市", "深圳"), pickThenReopen("东莞市"));
        assertEquals(List.of("深圳", "东莞市"), pickThenReopen("深圳"));

        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        // The clear icon asks for confirmation first; the history is cleared only after the
        // positive button is pressed.
        picker.findViewById(R.id.imgClearHistory).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否清空最近访问", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        // The list is empty and the no-history label shows both on the open screen and on a fresh
        // one, so the clearing was stored.
        assertEquals(List.of(), names(picker, R.id.Recy_Recent_visit));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tvNoHistory).getVisibility());
        picker = Robolectric.buildActivity(CityLocationActivity.class).setup().get();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tvNoHistory).getVisibility());
        assertEquals(List.of(), names(picker, R.id.Recy_Recent_visit));
    }
}
