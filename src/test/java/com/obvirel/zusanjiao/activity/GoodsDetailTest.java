/*
 * Opens goods detail screens from the mall tab of the main screen and checks what they show. The
 * cases are a new goods item, a second-hand item, their two-photo banner and its photo viewer, the
 * seller dial action, and a goods id the backend no longer has. openFromMall binds each row of the
 * goods adapter by hand until a title matches, clicks that row's item layout and returns the
 * intent the click started. Each detail screen is built from that intent. checkDials calls pause()
 * first, so the call button's tap falls outside ClickFastUtil's window.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The two goods details, opened from a goods row of the 周边 tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap across tests while the clock starts again; this takes
        // the reset, so a first tap here is not dropped.
        ClickFastUtil.isFastClick();
        // PhoneUtils dials through the application utilcode first saw; point it at this test's app
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Moves the clock past ClickFastUtil's window, so the next tap counts. */
    private static void pause() {
        // 600 ms is 100 ms past the half-second window named in setUp's comment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the goods row with this title in the 周边 tab and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    private static Intent openFromMall(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        // The mall fragment is found by its tag after its tab is clicked; its goods list happens
        // to reuse the house list's id.
        RecyclerView goods = main.getSupportFragmentManager().findFragmentByTag("mall").getView().findViewById(R.id.rvHomeHouse);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) goods.getAdapter();
        // The rows load asynchronously; stepping through an empty adapter would end with the
        // not-found error.
        TestBackend.waitFor(() -> adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound outside the RecyclerView for each position, so rows
            // that were never laid out can still be matched; the first matching title wins.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(goods, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tvtitle)).getText())) {
                holder.itemView.findViewById(R.id.Ll_item).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no goods " + title);
    }

    /** The banner shows "1"/"2" and its page opens the photo viewer with both photos. */
    private static void checkBanner(Activity detail) {
        assertEquals("1", text(detail, R.id.tvCurrentPage));
        assertEquals("2", text(detail, R.id.tvTotalPage));
        // The banner's first child is taken as the pager's RecyclerView, and its first child as
        // the page on show.
        RecyclerView pages = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.convenientBanner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives both banner photos, which agrees with the total of 2 checked above.
        assertEquals(2, viewer.getStringArrayListExtra("photos").size());
    }

    private static void checkDials(Activity detail, String phone) {
        pause();
        detail.findViewById(R.id.LLpayPhone).performClick();
        // The dial intent is recorded on the application rather than on the detail screen, which
        // matches utilcode being pointed at this app in setUp.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void newGoodsShowItsDetailCountTheViewAndDialTheSeller() {
        Intent opened = openFromMall("新鲜海南妃子笑荔枝 5斤装");
        assertEquals(Goods_Detail_Activity.class.getName(), opened.getComponent().getClassName());
        Goods_Detail_Activity detail = Robolectric.buildActivity(Goods_Detail_Activity.class, opened).setup().get();
        // The title is filled in only after the detail request answers, so a non-empty title marks
        // the data as loaded.
        TestBackend.waitFor(() -> !text(detail, R.id.Tv_title).isEmpty());

        assertEquals("新鲜海南妃子笑荔枝 5斤装", text(detail, R.id.Tv_title));
        assertEquals("东莞市长安镇锦厦社区长青南路88号", text(detail, R.id.Tv_address));
        assertEquals("当天采摘顺丰冷链，坏果包赔。", text(detail, R.id.tvContent));
        assertEquals("4", text(detail, R.id.Tv_lookcount)); // 3 in the seed, and this view
        checkBanner(detail);
        checkDials(detail, "13800001001");
    }

    @Test
    public void secondHandGoodsAlsoShowTheContactAndTimeAndDialTheSeller() {
        Intent opened = openFromMall("九成新 宜家书桌");
        assertEquals(Goods_Detail_SecondActivity.class.getName(), opened.getComponent().getClassName());
        Goods_Detail_SecondActivity detail = Robolectric.buildActivity(Goods_Detail_SecondActivity.class, opened).setup().get();
        TestBackend.waitFor(() -> !text(detail, R.id.Tv_title).isEmpty());

        assertEquals("九成新 宜家书桌", text(detail, R.id.Tv_title));
        assertEquals("王小姐", text(detail, R.id.Tv_userName));
        // The message shows the actual text when the check fails; the pattern requires a full date
        // and time, such as 2024-05-01 09:30:00.
        assertTrue(text(detail, R.id.Tv_time), text(detail, R.id.Tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("东莞市长安镇锦厦社区长青南路88号", text(detail, R.id.Tv_address));
        assertEquals("搬家转让，桌面无划痕，自提。", text(detail, R.id.tvContent));
        assertEquals("69", text(detail, R.id.Tv_lookcount));
        checkBanner(detail);
        checkDials(detail, "13800001004");
    }

    @Test
    public void goodsTakenDownSinceTheListLoadedSaySo() {
        // Built by hand with an id that isn't in the list, skipping the mall tab, just as if the
        // goods had been removed after the list loaded.
        Intent opened = new Intent().putExtra("goodTitle", "旧商品").putExtra("goodsId", "5999");
        Goods_Detail_Activity detail = Robolectric.buildActivity(Goods_Detail_Activity.class, opened).setup().get();
        TestBackend.waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        // After the not-found toast the title stays empty and the page indicator stays hidden, so
        // none of the detail was filled in.
        assertEquals("", text(detail, R.id.Tv_title));
        assertEquals(View.GONE, detail.findViewById(R.id.layoutIndicator).getVisibility());
    }
}
