/*
 * Robolectric tests open Invite_Detail_Activity with a recruitmentId extra and check the fields it
 * fills from TestBackend's job data. open blocks until the title matches, which shows the load has
 * reached the screen, before any other field is read. consult then waits out the fast-tap guard
 * and taps the consult button, which either starts a dial Intent or shows a toast. Each job id
 * picks one case: a daily job with a phone, a monthly one, a negotiable one, one without a phone,
 * and an id the server does not know.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InviteDetailTest {

    @Before
    public void setUp() {
        // Fresh backend data for each test, since the asserted texts come from it.
        TestBackend.fresh();
        // The fast-tap guard's last tap outlives a test while the clock starts over: mark a tap
        // now so each test's first guarded tap, 600 ms on, goes through as in a fresh process.
        ClickFastUtil.isFastClick();
    }

    /** Opens a job's detail the way the list and notice rows do, and waits for its title. */
    private static Invite_Detail_Activity open(String recruitmentId, String title) {
        // Only the recruitmentId extra is set, matching how the list and notice rows are described
        // as opening the detail.
        Intent intent = new Intent().putExtra("recruitmentId", recruitmentId);
        Invite_Detail_Activity detail = Robolectric.buildActivity(Invite_Detail_Activity.class, intent).setup().get();
        TestBackend.waitFor(() -> title.equals(text(detail, R.id.Tv_title)));
        return detail;
    }

    private static String text(Invite_Detail_Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Taps 咨询报名 after the 500 ms guard against fast taps has passed. */
    private static void consult(Invite_Detail_Activity detail) {
        // The main looper's clock is advanced instead of sleeping, so the guard sees 600 ms pass,
        // beyond its 500 ms, since the tap setUp made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        detail.findViewById(R.id.Ll_ConsultationRegistration).performClick();
    }

    @Test
    public void detailShowsTheJobAndConsultDials() {
        Invite_Detail_Activity detail = open("8001", "超市理货员 周末兼职");
        assertEquals("社区招聘", text(detail, R.id.back_title));
        assertEquals("150", text(detail, R.id.Tv_salaryPackage));
        assertEquals("元/天", text(detail, R.id.tvclearingFormTitle));
        assertEquals("日结", text(detail, R.id.tvclearingForm));
        assertEquals("更新：3小时前", text(detail, R.id.Tv_updatetime));
        assertEquals("浏览：9人", text(detail, R.id.Tv_brownCount));
        assertEquals("18-45岁", text(detail, R.id.Tv_age));
        assertEquals("初中", text(detail, R.id.Tv_xueli));
        assertEquals("09:00-18:00", text(detail, R.id.Tv_worktime));
        assertEquals("岗位职责：超市理货员 周末兼职，服从安排，认真负责。任职要求：年龄18-45岁，初中学历，能吃苦耐劳，有相关经验者优先。",
                text(detail, R.id.tvjobDescription));
        assertEquals("长安万家福超市", text(detail, R.id.TvCompanyName));
        assertEquals("东莞市长安镇锦厦社区长青南路88号", text(detail, R.id.TvCompanyAddress));
        assertEquals("赵店长", text(detail, R.id.tvContacts));
        // The photo pager reports its page total and shows its indicator, and the Re_list below
        // holds two items for this job.
        assertEquals("1", text(detail, R.id.tvTotalPage));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutIndicator).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.Re_list)).getAdapter().getItemCount());

        consult(detail);
        // ACTION_DIAL only fills in the dialer and places no call, so the test can check the
        // number through the Intent's data.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
    }

    @Test
    public void salaryUnitFollowsTheSettlementForm() {
        // A monthly job still shows 日结 as its settlement; only the unit changes, 元/月 here against
        // 元/天 for the daily job.
        Invite_Detail_Activity monthly = open("8002", "物业前台 长白班");
        assertEquals("元/月", text(monthly, R.id.tvclearingFormTitle));
        assertEquals("日结", text(monthly, R.id.tvclearingForm));

        // A negotiable salary shows 面议 and hides both the unit and its separator view.
        Invite_Detail_Activity negotiable = open("8007", "家电维修学徒");
        assertEquals("面议", text(negotiable, R.id.tvclearingForm));
        assertEquals(View.GONE, negotiable.findViewById(R.id.tvclearingFormTitle).getVisibility());
        assertEquals(View.GONE, negotiable.findViewById(R.id.tvclearingFormView).getVisibility());
    }

    @Test
    public void aJobWithoutPhoneSaysSoInsteadOfDialling() {
        Invite_Detail_Activity detail = open("8012", "社区活动志愿者 补贴");
        // With no phone number, consulting shows a toast, and the null next activity proves
        // nothing was launched.
        consult(detail);
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aJobNoLongerListedShowsTheServersMessage() {
        Intent intent = new Intent().putExtra("recruitmentId", "9999");
        // The activity itself is not kept; the toast carrying the server's message is the only
        // outcome checked.
        Robolectric.buildActivity(Invite_Detail_Activity.class, intent).setup();
        TestBackend.waitFor(() -> "招聘信息不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
