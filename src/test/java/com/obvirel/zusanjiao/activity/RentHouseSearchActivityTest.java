/*
 * Checks every filter of the house search results against the seed. The test keeps its own model
 * of the query: a map of named predicates plus a nearest-first flag. From seed.json it computes
 * the first page the list should show. Each step changes that model, asserts that the expected
 * page really changes, performs the user's taps, and then waits until the shown ids equal the
 * computed page in order. Views are found across all window roots, topmost first, so popups and
 * dialogs can be reached by text or id.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every filter of the results screen, checked against the seed: after each change the list must
 * show the seed's first page for the filters then set.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseSearchActivityTest {

    /**
     * Null until the first setUp parses the seed; later tests reuse the parsed list.
     */
    private static List<JSONObject> houses;
    /**
     * Communities by communityId, filled together with houses; community() and inCity read it.
     */
    private static final Map<Integer, JSONObject> COMMUNITIES = new HashMap<>();

    private ActivityController<RentHouseSearchActivity> controller;
    private RentHouseSearchActivity results;
    /** The filters the screen should apply now, by name. */
    private final Map<String, Predicate<JSONObject>> filters = new LinkedHashMap<>();
    /**
     * When true the expected order is by distance, otherwise newest first.
     */
    private boolean nearestFirst;

    @Before
    public void setUp() throws Exception {
        TestBackend.fresh();
        if (houses == null) {
            try (InputStream in = getClass().getResourceAsStream("/backend/seed.json")) {
                JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (JSONObject community : seed.getJSONArray("communities").toJavaList(JSONObject.class)) {
                    COMMUNITIES.put(community.getInteger("communityId"), community);
                }
                houses = seed.getJSONArray("houses").toJavaList(JSONObject.class);
            }
        }
    }

    // ---- the seed's answer

    private static JSONObject community(JSONObject house) {
        return COMMUNITIES.get(house.getInteger("communityId"));
    }

    /** Hours since the house was listed, from the seed's "-1d2h" form. */
    private static int age(JSONObject house) {
        // Both parts are optional: "-1d2h" gives 1*24 + 2 = 26 hours, "-3h" gives 3 and "-2d"
        // gives 48.
        Matcher m = Pattern.compile("-(?:(\\d+)d)?(?:(\\d+)h)?").matcher(house.getString("createTime"));
        // matches() has to run before group() can be read.
        m.matches();
        return (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * 24) + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
    }

    /** Metres from the position the app sends (Area_SP). */
    private static double metres(JSONObject house) {
        // Distances are measured from the position kept in the same Area_SP store the app reads.
        double lat = Double.parseDouble(SPUtils.getInstance("Area_SP").getString("Latitude"));
        double lng = Double.parseDouble(SPUtils.getInstance("Area_SP").getString("Longitude"));
        double dLat = Math.toRadians(house.getDoubleValue("lat") - lat);
        double dLng = Math.toRadians(house.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(house.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine great-circle distance on a sphere of radius 6,371,000 m.
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The rent the lease is paid by: per day, per year, else per month. */
    private static double rent(JSONObject house) {
        String lease = house.getString("leaseType");
        // leaseType "0" reads dayRent, "2" reads yearRent, and any other value reads monthRent.
        return house.getDoubleValue("0".equals(lease) ? "dayRent" : "2".equals(lease) ? "yearRent" : "monthRent");
    }

    private List<String> expectedPage() {
        // The default order puts the fewest hours since listing first, with ties broken by housId
        // descending. For example, houses 10002 and 10004 that are both 26 hours old list 10004
        // first.
        Comparator<JSONObject> order = nearestFirst ? Comparator.comparingDouble(h -> metres(h))
                : Comparator.comparingInt((JSONObject h) -> age(h)).thenComparing(h -> h.getString("housId"), Comparator.reverseOrder());
        List<String> ids = new ArrayList<>();
        // A house is kept only if every active filter accepts it, and with no filters all houses
        // pass; limit(10) takes the first page.
        houses.stream().filter(h -> filters.values().stream().allMatch(f -> f.test(h))).sorted(order).limit(10)
                .forEach(h -> ids.add(h.getString("housId")));
        return ids;
    }

    private List<String> shownIds() {
        RecyclerView list = results.findViewById(R.id.rvHomeHouse);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseRecordsBean, ?> adapter = (BaseQuickAdapter<HouseRecordsBean, ?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (HouseRecordsBean row : adapter.getData()) ids.add(row.getHousId());
        return ids;
    }

    /** Waits until the list shows the seed's first page for the filters now set. */
    private void expectRows() {
        // Computed once before waiting, so the wait compares against the model as it stood at this
        // call.
        List<String> want = expectedPage();
        try {
            TestBackend.waitFor(() -> shownIds().equals(want));
        } catch (AssertionError e) {
            // On timeout, this assertion reports expected against shown ids instead of a bare
            // timeout.
            assertEquals(want, shownIds());
        }
    }

    /**
     * Changes what the seed should answer, checks that this changes the page, then does what the
     * user does and waits for the list to follow.
     */
    private void step(Runnable expect, Runnable userAction) {
        List<String> before = shownIds();
        expect.run();
        // Rejects a step whose expected page equals the current one, since such a step would pass
        // without the screen doing anything.
        assertNotEquals("a step must change the list", before, expectedPage());
        userAction.run();
        expectRows();
    }

    private Runnable set(String name, Predicate<JSONObject> filter) {
        // Deferred so step can read the list before the model changes; putting an existing name
        // replaces that filter.
        return () -> filters.put(name, filter);
    }

    private Runnable drop(String name) {
        return () -> filters.remove(name);
    }

    private static Predicate<JSONObject> field(String key, String value) {
        return h -> value.equals(h.getString(key));
    }

    private static Predicate<JSONObject> inCity(String cityId) {
        return h -> cityId.equals(community(h).getString("cityId"));
    }

    private static Predicate<JSONObject> rentBetween(double min, double max) {
        // Both bounds are inclusive.
        return h -> rent(h) >= min && rent(h) <= max;
    }

    // ---- the user's side

    /** The topmost shown view passing the test in any window: the screen, a popup or a dialog. */
    private static View find(Predicate<View> test) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Last root first, so the newest popup or dialog wins over the screen under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), test);
            if (found != null) return found;
        }
        throw new AssertionError("no such view shown");
    }

    private static View find(View root, Predicate<View> test) {
        if (root.isShown() && test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View text(String text) {
        return find(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View id(int id) {
        return find(v -> v.getId() == id);
    }

    /**
     * Each argument is a text to find or a view id, with settle after each one. So
     * (R.id.layoutCity, "1000m以内") opens the menu and then picks its item.
     */
    private static void tap(Object... views) {
        for (Object view : views) {
            (view instanceof String ? text((String) view) : id((Integer) view)).performClick();
            TestBackend.settle();
        }
    }

    /** Taps a wheel one row below its middle, which turns that row to the middle. */
    private static void tapRowBelow(int wheelId) {
        View wheel = id(wheelId);
        float x = wheel.getWidth() / 2f;
        // y is half the height plus a third of it, for example 150 + 100 = 250 on a 300-pixel
        // wheel.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestBackend.settle();
    }

    private static String label(int id) {
        return ((TextView) id(id)).getText().toString();
    }

    /** Opens the Home tab, waits for the area cache and taps a shortcut; returns the screen it opens. */
    private static Intent fromHome(int shortcut) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // Home's area cache must be filled before the shortcut is tapped.
        TestBackend.waitFor(() -> !SPUtils.getInstance("Area_SP").getString("AreaData").isEmpty());
        home.getView().findViewById(shortcut).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void open(Intent intent) {
        // The controller is kept so a test can deliver a new Intent to this same screen.
        controller = Robolectric.buildActivity(RentHouseSearchActivity.class, intent).setup();
        results = controller.get();
    }

    // ---- tests

    @Test
    public void monthShortcutListsMonthRentalsAndTheModeAreaAndLabelFiltersNarrowThem() {
        open(fromHome(R.id.tvRentMonth));
        // The month shortcut is expected to search city 441900 with lease types 1 or 3.
        filters.put("city", inCity("441900"));
        filters.put("lease", field("leaseType", "1").or(field("leaseType", "3")));
        expectRows();
        assertEquals("月租", label(R.id.tvPatternAndSort));

        // 年租 changes the lease to 2 or 3, and 不限 then removes the lease filter entirely.
        step(set("lease", field("leaseType", "2").or(field("leaseType", "3"))), () -> tap(R.id.LayoutPatternAndSort, "年租", "确定"));
        step(drop("lease"), () -> tap(R.id.LayoutPatternAndSort, "不限", "确定"));

        step(set("distance", h -> metres(h) <= 1000), () -> tap(R.id.layoutCity, "1000m以内"));
        step(set("elevator", field("elevator", "1")), () -> tap(R.id.tvElevator));
        step(set("wifi", field("wifi", "1")), () -> tap(R.id.tvWifi));
        step(set("veranda", field("veranda", "1")), () -> tap(R.id.tvBalcony));
        // Tapping each toggle again removes its filter, undone in reverse order.
        step(drop("veranda"), () -> tap(R.id.tvBalcony));
        step(drop("wifi"), () -> tap(R.id.tvWifi));
        step(drop("elevator"), () -> tap(R.id.tvElevator));
        step(drop("distance"), () -> tap(R.id.layoutCity, "不限"));

        // Picks community 1002 through the menu's 社区 tab and the town 长安镇.
        step(set("community", h -> h.getIntValue("communityId") == 1002), () -> tap(R.id.layoutCity, "社区", "长安镇", "乌沙怡景苑"));
        assertEquals("乌沙怡景苑", label(R.id.tvArea));

        tap(R.id.tvVR);
        // The VR chip only shows a toast; expectRows confirms the list is unchanged.
        assertEquals("暂时没有VR房源信息", ShadowToast.getTextOfLatestToast());
        expectRows();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels size their rows by font metrics, which legacy graphics leaves at 0
    public void rentHouseTypeAndSortFiltersNarrowOrReorderTheDayRentResults() {
        // What RentDayActivity's search sends with nothing chosen, the position as Home stores it.
        SPUtils.getInstance("Area_SP").put("Latitude", "22.799938");
        SPUtils.getInstance("Area_SP").put("Longitude", "113.800116");
        open(new Intent(RuntimeEnvironment.getApplication(), RentHouseSearchActivity.class)
                .putExtra("CityId", "441900").putExtra("CityName", "东莞市").putExtra("PatternAndSort", "SORT_DAY"));
        filters.put("city", inCity("441900"));
        expectRows();
        assertEquals("推荐顺序", label(R.id.tvPatternAndSort));

        step(set("rent", rentBetween(2000, 4000)), () -> {
            tap(R.id.layoutRent);
            ((EditText) id(R.id.etMinRent)).setText("2000");
            ((EditText) id(R.id.etMaxRent)).setText("4000");
            tap("确定");
        });
        // The preset ranges use these bounds: 600元以下 runs up to 599.99, and each later range
        // starts one above the previous range's upper bound.
        step(set("rent", rentBetween(0, 599.99)), () -> tap(R.id.layoutRent, "600元以下"));
        step(set("rent", rentBetween(600, 1000)), () -> tap(R.id.layoutRent, "600-1000元"));
        step(set("rent", rentBetween(1001, 1500)), () -> tap(R.id.layoutRent, "1000-1500元"));
        step(set("rent", rentBetween(1501, 2000)), () -> tap(R.id.layoutRent, "1500-2000元"));
        step(drop("rent"), () -> tap(R.id.layoutRent, "不限"));

        step(set("bedrooms", h -> h.getIntValue("bedchamber") == 2), () -> {
            tap(R.id.layoutHouseType);
            // Turning the room wheel one row down picks two bedrooms, which the label shows as
            // 2室0厅0卫.
            tapRowBelow(R.id.wheelViewRoom);
            tap("确定");
        });
        assertEquals("2室0厅0卫", label(R.id.tvHouseType));
        step(drop("bedrooms"), () -> tap(R.id.layoutHouseType, "不限"));

        // Only the order changes, so this step passes its check only if nearest-first yields a
        // different first ten.
        step(() -> nearestFirst = true, () -> tap(R.id.LayoutPatternAndSort, "离我最近"));
        step(() -> nearestFirst = false, () -> tap(R.id.LayoutPatternAndSort, "推荐顺序"));
    }

    @Test
    public void aSearchFromTheOpenResultsReachesThemAgainAndReplacesTheirFilters() throws Exception {
        open(fromHome(R.id.tvRentShopping));
        filters.put("city", inCity("441900"));
        filters.put("lease", field("leaseType", "4")); // shops
        expectRows();
        assertEquals("商铺", label(R.id.tvPatternAndSort));

        tap(R.id.layoutSearch);
        Intent toHistory = shadowOf(results).getNextStartedActivity();
        SearchHistoryListActivity history = Robolectric.buildActivity(SearchHistoryListActivity.class, toHistory).setup().get();
        EditText box = history.findViewById(R.id.search_edittext);
        box.setText("乌沙怡景苑");
        // Fires the search action as the keyboard's search key would, making the history screen
        // start the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(history).getNextStartedActivity();

        // singleTask: the search goes to the open results screen, through onNewIntent.
        ActivityInfo info = results.getPackageManager().getActivityInfo(new ComponentName(results, RentHouseSearchActivity.class), 0);
        // Because the screen is singleTask, controller.newIntent is used to deliver the search to
        // the open screen instead of building a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        step(() -> {
            // A text search drops the shop lease filter and matches either the community name or
            // the house title.
            filters.remove("lease");
            filters.put("name", h -> community(h).getString("name").contains("乌沙怡景苑") || h.getString("title").contains("乌沙怡景苑"));
        }, () -> controller.newIntent(search));
        assertEquals("乌沙怡景苑", label(R.id.tvSearchContent));
    }
}
