/*
 * Robolectric tests drive Renting_Detail_Activity against TestBackend and check its views, the
 * intents it starts, its toasts, dialogs and popups; setUp resets TestBackend and Glide before
 * each test. Helpers open the screen by house id and block until Tv_title has text, read text and
 * visibility by view id, and tell the favourite star's two pictures apart by comparing the centre
 * pixels of decoded bitmaps. The tests cover reaching a house from the home list, the price block
 * per lease type, the facility grid, nearby houses, favouriting behind a code login, sharing with
 * photo shrinking, dialling, the banner photo viewer, toolbar fading on scroll and a missing house
 * id.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RentingDetailTest {

    /**
     * The Robolectric application, used to build intents and to read the popups and started
     * activities recorded on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The toast text that every share path is expected to end with, compared exactly against
     * ShadowToast's latest toast.
     */
    private static final String NOT_INSTALLED = "您还未安装微信客户端";

    @Before
    public void setUp() {
        // Called first in every test so each one starts from TestBackend's reset state; the star
        // test, for one, expects house 10002 not to be favourited yet.
        TestBackend.fresh();
        // Glide outlives a test here: a fresh one, so no photo comes from an earlier test's cache
        Glide.tearDown();
    }

    /** The detail screen for this house, once its details have loaded. */
    private Renting_Detail_Activity open(String housId) {
        // The detail screen reads the house id from the "housId" extra; the missing-id test builds
        // the screen with no intent at all.
        Intent intent = new Intent(app, Renting_Detail_Activity.class).putExtra("housId", housId);
        return opened(intent);
    }

    private static Renting_Detail_Activity opened(Intent intent) {
        // setup() takes the activity through create, start and resume, so its load request has
        // already been issued when this returns.
        Renting_Detail_Activity detail = Robolectric.buildActivity(Renting_Detail_Activity.class, intent).setup().get();
        // Tv_title stays empty until the details arrive (the missing-id test checks that it stays
        // ""), so non-empty text marks the load as done.
        TestBackend.waitFor(() -> text(detail, R.id.Tv_title).length() > 0);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("unchecked")
    private static List<HouseRecordsBean> rows(RecyclerView list) {
        // Rows come straight from the BaseQuickAdapter's data list rather than from bound views,
        // so rows that are off screen count too; the cast assumes the adapter holds
        // HouseRecordsBean rows.
        return ((BaseQuickAdapter<HouseRecordsBean, ?>) list.getAdapter()).getData();
    }

    private static int centre(Bitmap bitmap) {
        // One middle pixel serves as a fingerprint when pictures are compared: for a 100 x 100
        // bitmap it is the pixel at (50, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Which of the two favourite pictures the star shows: collect_star, collect_icon, or 0 for neither. */
    private static int star(Activity detail) {
        // Anything other than a BitmapDrawable, including no drawable at all, yields 0.
        Drawable shown = ((ImageView) detail.findViewById(R.id.img_collect)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) return 0;
        int colour = centre(((BitmapDrawable) shown).getBitmap());
        // Each candidate mipmap is decoded fresh and its centre pixel compared; the first match
        // wins, so the two pictures must differ at their centres for the answer to mean anything.
        for (int picture : new int[]{R.mipmap.collect_star, R.mipmap.collect_icon}) {
            if (colour == centre(BitmapFactory.decodeResource(detail.getResources(), picture))) return picture;
        }
        return 0;
    }

    @Test
    public void aHomeListRowOpensTheHouseWithAllItsDetails() {
        // Starts from the main screen, so the detail is reached through a click on the home list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is looked up by its "home" tag.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView list = home.getView().findViewById(R.id.rvHomeHouse);
        // Waits until the adapter exists and holds the first 10 rows before searching them.
        TestBackend.waitFor(() -> list.getAdapter() != null && rows(list).size() == 10);
        int position = -1;
        for (int i = 0; i < rows(list).size(); i++) {
            // Keeps the last index whose id is 10003; if none matches, position stays -1 and the
            // view-holder lookup below returns null.
            if ("10003".equals(rows(list).get(i).getHousId())) position = i;
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so house
        // 10003 has to be among the rows on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The click only records the started intent on the main activity's shadow; opened then
        // builds the detail screen from that exact intent.
        Renting_Detail_Activity detail = opened(shadowOf(main).getNextStartedActivity());
        assertEquals("南北通透三房 月付年付均可", text(detail, R.id.Tv_title));
        // Only the suffix is fixed: the text before " | " is not checked, and 0.2km is the
        // distance shown for this house.
        assertTrue(text(detail, R.id.tvDistance), text(detail, R.id.tvDistance).endsWith(" | 0.2km"));
        assertEquals("3房2厅", text(detail, R.id.tvHouseType));
        assertEquals("112㎡", text(detail, R.id.tvArea));
        assertEquals("21层", text(detail, R.id.tvFloorNumber));
        assertEquals("0.68元/度", text(detail, R.id.tvElectricityPirce));
        assertEquals("3.5元/方", text(detail, R.id.tvWaterPirce));
        assertEquals("4.2元/立方", text(detail, R.id.tvNatgasPirce));
        assertEquals("备注：房东直租，无中介费，小区环境安静", text(detail, R.id.tvNotes));
        assertEquals("东莞市长安镇锦厦社区长青南路88号 1栋2101", text(detail, R.id.Tv_update));
        assertEquals("锦厦花园1栋2101", text(detail, R.id.tvHouseName));
        assertEquals("长安李哥", text(detail, R.id.Tv_name));
        assertEquals("李先生", text(detail, R.id.tvLandlordName));
        assertEquals("东莞市锦厦花园物业管理中心", text(detail, R.id.Tv_communityName));
        assertEquals("this view counted", "87", text(detail, R.id.tvBrowseNum));
        // lease type 3: month and year prices side by side
        assertEquals("3800元/月", text(detail, R.id.tvDayAndMonth));
        assertEquals("43000元/年", text(detail, R.id.tvYear));
        // Both price layouts being visible is what sets lease type 3 apart from the single-price
        // types checked in the next test.
        assertTrue(shown(detail, R.id.layoutOne) && shown(detail, R.id.layoutTwo));
        for (int label : new int[]{R.id.tvNatural, R.id.tvWifi, R.id.tvBalcony, R.id.tvElevator}) {
            assertTrue(shown(detail, label));
        }
        // The banner counter starts at page 1 of this house's 3 photos.
        assertEquals("1", text(detail, R.id.tvCurrentPage));
        assertEquals("3", text(detail, R.id.tvTotalPage));
    }

    @Test
    public void thePriceBlockFollowsTheLeaseTypeAndOnlySetFlagsShowALabel() {
        // House 10002 is let by the day: one price layout under the day title, and the second
        // layout hidden.
        Renting_Detail_Activity day = open("10002");
        assertEquals("日", text(day, R.id.tvDayAndMonthTitle));
        assertTrue(text(day, R.id.tvDayAndMonth).endsWith("元/天"));
        assertTrue(shown(day, R.id.layoutOne));
        assertFalse(shown(day, R.id.layoutTwo));
        // natgas 0, veranda 0; wifi and elevator 1
        assertFalse(shown(day, R.id.tvNatural));
        assertFalse(shown(day, R.id.tvBalcony));
        assertTrue(shown(day, R.id.tvWifi) && shown(day, R.id.tvElevator));

        // House 10001 is monthly: the same first layout, now titled for the month, and still no
        // second layout.
        Renting_Detail_Activity month = open("10001");
        assertEquals("月", text(month, R.id.tvDayAndMonthTitle));
        assertEquals("2300元/月", text(month, R.id.tvDayAndMonth));
        assertFalse(shown(month, R.id.layoutTwo));

        // House 10006 is yearly: the first layout is hidden and only the year layout carries the
        // price.
        Renting_Detail_Activity year = open("10006");
        assertFalse(shown(year, R.id.layoutOne));
        assertEquals("年", text(year, R.id.tvYearTitle));
        assertEquals("52000元/年", text(year, R.id.tvYear));
    }

    @Test
    public void theFacilityGridShowsWhatTheHouseHasLit() {
        Renting_Detail_Activity detail = open("10002");
        RecyclerView grid = detail.findViewById(R.id.Recy_household);
        // Glide fills the icons asynchronously, so this waits until at least 10 cells exist and
        // each shows a loaded bitmap; a cell with no bitmap would break the pixel comparison
        // below.
        TestBackend.waitFor(() -> {
            if (grid.getChildCount() < 10) return false;
            for (int i = 0; i < 10; i++) {
                if (!(((ImageView) grid.getChildAt(i).findViewById(R.id.imgFurniture)).getDrawable() instanceof BitmapDrawable)) return false;
            }
            return true;
        });
        // The on and off icons are read from the test resources and must differ at their centres,
        // otherwise no cell could be classed as lit.
        int on = centre(BitmapFactory.decodeStream(getClass().getResourceAsStream("/backend/img/facility_on.png")));
        int off = centre(BitmapFactory.decodeStream(getClass().getResourceAsStream("/backend/img/facility_off.png")));
        assertNotEquals(on, off);
        List<String> lit = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Cells are fetched by adapter position rather than by child index, so the lit names
            // come out in catalogue order.
            View cell = grid.getLayoutManager().findViewByPosition(i);
            int colour = centre(((BitmapDrawable) ((ImageView) cell.findViewById(R.id.imgFurniture)).getDrawable()).getBitmap());
            // Every cell must show one of the two icons; any other picture fails instead of being
            // counted as off.
            assertTrue(colour == on || colour == off);
            if (colour == on) lit.add(((TextView) cell.findViewById(R.id.tvTitle)).getText().toString());
        }
        // facilities 1, 3, 6, 7 and 10 of the catalogue
        assertEquals(List.of("床", "空调", "热水器", "电视", "宽带"), lit);
    }

    @Test
    public void nearbyListsOtherHousesAndARowOpensItsDetail() {
        Renting_Detail_Activity detail = open("10002");
        RecyclerView nearby = detail.findViewById(R.id.Recy_Housingstock);
        // The nearby list is complete once it holds 10 rows, none of which may be the house being
        // viewed.
        TestBackend.waitFor(() -> rows(nearby).size() == 10);
        for (HouseRecordsBean row : rows(nearby)) assertNotEquals("10002", row.getHousId());

        // Row 1 is tapped; the started intent must open another detail screen carrying that row's
        // id.
        nearby.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Renting_Detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(rows(nearby).get(1).getHousId(), next.getStringExtra("housId"));
        // Opening that intent must show the row's own title, which ties the list data to the
        // detail that loads.
        assertEquals(rows(nearby).get(1).getTitle(), text(opened(next), R.id.Tv_title));
    }

    @Test
    public void theStarAsksToLogInThenTogglesTheFavouriteOnTheServer() {
        Renting_Detail_Activity detail = open("10002");
        // The house is not favourited yet, so the star shows collect_icon.
        assertEquals(R.mipmap.collect_icon, star(detail));
        // A tap while logged out starts the code login screen instead of favouriting, with
        // "JUMP_ACTION_FINISH" in its extra; that login screen is later expected to finish on its
        // own.
        detail.findViewById(R.id.img_collect).performClick();
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivityByCode.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("JUMP_ACTION_FINISH", toLogin.getStringExtra("JUMP_ACTION"));

        LoginActivityByCode login = Robolectric.buildActivity(LoginActivityByCode.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_userphone_edittext)).setText("13900139000");
        // Asking for a code makes the backend record one for this phone; the next lines wait for
        // it and type it in.
        login.findViewById(R.id.Tv_Getcode).performClick();
        TestBackend.waitFor(() -> TestBackend.server().smsCode("13900139000", "3") != null);
        ((EditText) login.findViewById(R.id.login_usercode_edittext)).setText(TestBackend.server().smsCode("13900139000", "3"));
        // the login screen drops a second tap within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Submitting logs the user in, and waiting until the login screen is finishing means the
        // session is in place before the detail screen's next tap.
        login.findViewById(R.id.login_submit_btn).performClick();
        TestBackend.waitFor(login::isFinishing);

        // The same detail screen, now logged in, favourites the house on a tap and switches the
        // star to collect_star.
        detail.findViewById(R.id.img_collect).performClick();
        TestBackend.waitFor(() -> star(detail) == R.mipmap.collect_star);
        // A freshly opened screen for the same house also shows the filled star, so the favourite
        // is held by the server and not only by the first screen.
        Renting_Detail_Activity reopened = open("10002");
        TestBackend.waitFor(() -> star(reopened) == R.mipmap.collect_star);

        // A second tap on the original screen removes the favourite.
        detail.findViewById(R.id.img_collect).performClick();
        TestBackend.waitFor(() -> star(detail) == R.mipmap.collect_icon);
        Renting_Detail_Activity again = open("10002");
        // settle is used here instead of waitFor, because the expected picture is the starting
        // one: a wait would pass before the load had any chance to change it.
        TestBackend.settle();
        assertEquals("the server has dropped it", R.mipmap.collect_icon, star(again));
    }

    /** Opens the share popup and taps one of its choices, which closes it. */
    private void share(Activity detail, int choice) {
        // The share control shows a PopupWindow, and the application shadow keeps the latest popup
        // shown.
        detail.findViewById(R.id.Ll_share).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping a choice must also dismiss the popup.
        popup.getContentView().findViewById(choice).performClick();
        assertFalse(popup.isShowing());
    }

    /** The answer the user gets in the end, once the loading dialog is gone. */
    private static void waitForNotInstalled() {
        TestBackend.waitFor(() -> NOT_INSTALLED.equals(ShadowToast.getTextOfLatestToast()));
        // getLatestDialog is null when no dialog was ever shown, and that case passes as well.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void bothShareChoicesEndInWeChatsNotInstalledAnswer() {
        Renting_Detail_Activity detail = open("10002");
        share(detail, R.id.Ll_share_wechat);
        waitForNotInstalled();

        // Clears the toast record; otherwise the first share's identical toast would satisfy the
        // second wait at once.
        ShadowToast.reset();
        share(detail, R.id.Ll_share_circle);
        waitForNotInstalled();
    }

    @Test
    public void aPhotoOver32KbIsShrunkByLubanThenCompressorForTheShare() throws IOException {
        // a 800 x 800 gradient with noise: far over 32 KB as a PNG
        Bitmap photo = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the PNG size, the same on every run.
        Random random = new Random(1);
        for (int x = 0; x < 800; x++) {
            // Red follows x and green follows y from 0 to 254, and blue is noise from 0 to 7;
            // pixel (400, 400), for example, gets 400 * 255 / 800 = 127 for both red and green.
            for (int y = 0; y < 800; y++) photo.setPixel(x, y, Color.rgb(x * 255 / 800, y * 255 / 800, random.nextInt(8)));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bound is 32 x 1000 bytes, the same bound the compressed share file has to end up
        // under.
        assertTrue(png.size() > 32 * 1000);
        // the stand-in serves a stored object in place of the seed's picture of that name
        HttpURLConnection put = (HttpURLConnection) new URL(TestBackend.server().baseUrl() + "/house.png").openConnection();
        // The PNG is sent with an HTTP PUT to /house.png at the backend's base URL, and the upload
        // must return 200 before the share can pick it up.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png.toByteArray());
        }
        assertEquals(200, put.getResponseCode());

        Renting_Detail_Activity detail = open("10002");
        share(detail, R.id.Ll_share_wechat);
        waitForNotInstalled();
        // One share leaves exactly one file in the LubanShare directory and one in CompressShare.
        assertEquals(1, detail.getPickerFileDirectory("LubanShare").listFiles().length);
        File[] shrunk = detail.getPickerFileDirectory("CompressShare").listFiles();
        assertEquals(1, shrunk.length);
        // The final compressed file must be under 32 x 1000 bytes.
        assertTrue(shrunk[0].length() < 32 * 1000);

        // a second share starts from the same quality, so it gives the same picture
        ShadowToast.reset();
        share(detail, R.id.Ll_share_wechat);
        waitForNotInstalled();
        shrunk = detail.getPickerFileDirectory("CompressShare").listFiles();
        // The first share's file is still there, so the directory now holds two.
        assertEquals(2, shrunk.length);
        assertEquals(shrunk[0].length(), shrunk[1].length());
    }

    @Test
    public void whenThePhotoCannotBeFetchedTheFriendShareGoesOutWithoutIt() throws InterruptedException {
        Renting_Detail_Activity detail = open("10002");
        // The backend is stopped only after the details have loaded, so the share's photo fetch
        // fails.
        TestBackend.stop();
        // nor is it cached any more
        Thread clear = new Thread(() -> Glide.get(app).clearDiskCache());
        clear.start();
        clear.join();

        share(detail, R.id.Ll_share_wechat);
        waitForNotInstalled();
    }

    @Test
    public void beforeItsDetailsHaveLoadedTheStarAndShareDoNothing() throws IOException {
        // The backend is down while the screen opens, so the details never load and the star and
        // share should stay inert.
        TestBackend.stop();
        Intent intent = new Intent(app, Renting_Detail_Activity.class).putExtra("housId", "10002");
        Renting_Detail_Activity detail = Robolectric.buildActivity(Renting_Detail_Activity.class, intent).setup().get();
        TestBackend.settle();
        // The backend is then reached again and a user logged in, so a tap that did get through
        // would change the collect count read below.
        TestBackend.server();
        TestBackend.logIn("13800138000", "12345678");

        // The collect count has to be the same before and after the taps, and no popup may have
        // been shown.
        String before = collectCount();
        detail.findViewById(R.id.img_collect).performClick();
        detail.findViewById(R.id.Ll_share).performClick();
        TestBackend.settle();
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertEquals(before, collectCount());
    }

    private static String collectCount() throws IOException {
        HttpURLConnection count = (HttpURLConnection) new URL(TestBackend.server().baseUrl()
                + "/community/houscollect/userCollectCount").openConnection();
        // The request carries the stored access token in a bearer Authorization header, so the
        // count is for the logged-in user.
        count.setRequestProperty("Authorization", "bearer " + SharedPreferenceTool.getAccess_token());
        // The raw response body is compared as text, so its format does not matter to the check.
        return new String(count.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void theCallRowsDialTheLandlordAndTheProperty() {
        Renting_Detail_Activity detail = open("10002");
        // The landlord row opens the dialler with the landlord's number as a tel: URI rather than
        // placing the call.
        detail.findViewById(R.id.layoutLandlordPhone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712340002", dial.getDataString());

        detail.findViewById(R.id.layoutCommunityPhone).performClick();
        // The property row dials the community's number in the same way.
        assertEquals("tel:0769-85310001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBannerTapOpensThePhotoViewerAtThatPhoto() {
        Renting_Detail_Activity detail = open("10002");
        // auto-turning moves the banner to the second photo
        TestBackend.waitFor(() -> "2".equals(text(detail, R.id.tvCurrentPage)));
        TestBackend.settle();
        // The banner's first child is a RecyclerView of pages, and the page whose left edge is at
        // 0 is the one on screen.
        RecyclerView pages = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.convenientBanner)).getChildAt(0);
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == 0) page = pages.getChildAt(i);
        }
        page.performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), next.getComponent().getClassName());
        // All 3 photos go in the "photos" extra; the viewer opens at index 1, the tapped second
        // photo, shown counted from 1 as "2/3".
        assertEquals(3, next.getStringArrayListExtra("photos").size());
        ShowBigImageActivity viewer = Robolectric.buildActivity(ShowBigImageActivity.class, next).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pagerview);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.back_title));
        // Paging to index 2 updates the title to "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", text(viewer, R.id.back_title));
        TestBackend.settle();
        View shown = null;
        // In a ViewPager the page on screen has its left edge at the pager's current scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        // Tapping the photo itself closes the viewer.
        shown.performClick();
        assertTrue(viewer.isFinishing());

        // A second viewer built from the same intent checks that the back arrow closes it too.
        ShowBigImageActivity again = Robolectric.buildActivity(ShowBigImageActivity.class, next).setup().get();
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void scrollingFadesTheToolbarInAndShowsItsTitle() {
        Renting_Detail_Activity detail = open("10002");
        View scroll = detail.findViewById(R.id.tsv);
        View toolbar = detail.findViewById(R.id.layoutToolbar);
        View title = toolbar.findViewById(R.id.tvTitle);
        // Unscrolled, the toolbar background has alpha 0 and its title is hidden.
        assertEquals(0, alpha(toolbar));
        assertFalse(title.isShown());

        // At 60 px the alpha is part way between 0 and 255 and the title is still hidden.
        scroll.scrollTo(0, 60);
        assertTrue(alpha(toolbar) > 0 && alpha(toolbar) < 255);
        assertFalse(title.isShown());

        // At 2000 px, past the fade range, the alpha reaches 255 and the title shows.
        scroll.scrollTo(0, 2000);
        assertEquals(255, alpha(toolbar));
        assertTrue(title.isShown());
    }

    private static int alpha(View view) {
        // The toolbar background has to be a ColorDrawable; its alpha channel runs from 0 to 255.
        return Color.alpha(((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void withoutAHouseIdItSaysSoAndLoadsNothing() {
        // Built with no intent, so there is no housId extra.
        Renting_Detail_Activity detail = Robolectric.buildActivity(Renting_Detail_Activity.class).setup().get();
        assertEquals("没有房源ID", ShadowToast.getTextOfLatestToast());
        // After settling nothing has loaded: the title is empty, both lists are empty and no
        // loading dialog was ever shown.
        TestBackend.settle();
        assertEquals("", text(detail, R.id.Tv_title));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.Recy_household)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.Recy_Housingstock)).getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
