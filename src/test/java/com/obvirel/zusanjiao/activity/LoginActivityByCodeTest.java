/*
 * Robolectric tests for code login. A code is requested with Tv_Getcode and read back from
 * TestBackend.server(), then submitted. Success is checked through the stored session in
 * SharedPreferenceTool, whose access token must be active on the test server, and through the Me
 * tab that shows the user. Other tests cover local validation toasts, the 60-second countdown on
 * the code button, and the submit button's look, read from its background drawable. Each tap goes
 * through tap so that ClickFastUtil's guard never drops a click.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityByCodeTest {

    /**
     * The valid phone number these tests request codes for.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap of the previous test while the clock starts over.
        while (ClickFastUtil.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps after ClickFastUtil's half second has passed. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static LoginActivityByCode openLogin() {
        return Robolectric.buildActivity(LoginActivityByCode.class).setup().get();
    }

    /** Types the phone, taps 获取验证码 and returns the code the server issued. */
    private static String requestCode(LoginActivityByCode login, String phone) {
        View root = login.getWindow().getDecorView();
        type(root, R.id.login_userphone_edittext, phone);
        tap(login.findViewById(R.id.Tv_Getcode));
        // Waits until the server holds a code for this phone under "3", then reads it again to
        // return it.
        TestBackend.waitFor(() -> TestBackend.server().smsCode(phone, "3") != null);
        return TestBackend.server().smsCode(phone, "3");
    }

    private static boolean looksReady(LoginActivityByCode login) {
        // Readiness is judged only by the drawable the background was created from, yesnext_bg
        // meaning ready.
        return shadowOf(login.findViewById(R.id.login_submit_btn).getBackground()).getCreatedFromResId()
                == R.drawable.yesnext_bg;
    }

    @Test
    public void codeLoginFromTheMeTabStoresTheSessionAndTheMeTabShowsTheUser() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tap(main.findViewById(R.id.tab_my));
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        assertEquals("注册/登录", text(my, R.id.tv_title_NickName));
        tap(my.findViewById(R.id.Ll_go));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // The main screen is paused and stopped as it would be behind the login screen, so that
        // newIntent, restart and resume later reproduce returning to it.
        mainController.pause().stop();

        LoginActivityByCode login = Robolectric.buildActivity(LoginActivityByCode.class, toLogin).setup().get();
        String code = requestCode(login, PHONE);
        type(login.getWindow().getDecorView(), R.id.login_usercode_edittext, code);
        tap(login.findViewById(R.id.login_submit_btn));
        // Finishing marks the login as done. It leaves a success toast, clears the logged-out
        // flag, and stores a token that the server reports as active.
        TestBackend.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceTool.getExitLogin());
        assertTrue(TestBackend.server().isTokenActive(SharedPreferenceTool.getAccess_token()));
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // singleTask: the same MainActivity comes back to the front with the Me tab shown.
        mainController.newIntent(back).restart().resume();
        // my is the same fragment view fetched before login; once the session exists its nickname
        // and the two counts refresh from the server.
        TestBackend.waitFor(() -> "小租客".equals(text(my, R.id.tv_title_NickName))
                && "2".equals(text(my, R.id.tvcollectCount)) && "3".equals(text(my, R.id.tvhistoryCount)));
        assertEquals("账号：" + PHONE, text(my, R.id.tv_title_account));
    }

    @Test
    public void openedWithJumpActionFinishALoginJustReturnsToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivityByCode.class)
                .putExtra("JUMP_ACTION", "JUMP_ACTION_FINISH");
        // With JUMP_ACTION_FINISH the login still stores the session but finishes without starting
        // any screen.
        LoginActivityByCode login = Robolectric.buildActivity(LoginActivityByCode.class, intent).setup().get();
        String code = requestCode(login, PHONE);
        type(login.getWindow().getDecorView(), R.id.login_usercode_edittext, code);
        tap(login.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(login::isFinishing);
        assertFalse(SharedPreferenceTool.getExitLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void getCodeRefusesAnEmptyOrMalformedPhoneWithoutARequest() {
        LoginActivityByCode login = openLogin();
        View getCode = login.findViewById(R.id.Tv_Getcode);
        tap(getCode);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        // Ten digits, one short, give the format message. The test takes a dialog as the sign of a
        // request, so no dialog and the unchanged idle label mean nothing was sent.
        type(login.getWindow().getDecorView(), R.id.login_userphone_edittext, "1380013800");
        tap(getCode);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        TestBackend.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("获取验证码", text(login.getWindow().getDecorView(), R.id.Tv_code));
    }

    @Test
    public void getCodeCountsDownSixtySecondsAndSendsNothingMeanwhile() {
        LoginActivityByCode login = openLogin();
        View root = login.getWindow().getDecorView();
        requestCode(login, PHONE);
        // The label ends in s once counting starts; the dialog of that first request is kept for
        // comparison.
        TestBackend.waitFor(() -> text(root, R.id.Tv_code).endsWith("s"));
        Dialog sent = ShadowDialog.getLatestDialog();

        // A tap during the countdown must leave the very same dialog as the latest, meaning no
        // second request was made.
        tap(login.findViewById(R.id.Tv_Getcode));
        TestBackend.settle();
        assertSame("no second request during the countdown", sent, ShadowDialog.getLatestDialog());

        // 61 s of looper time is past the 60 s countdown, so the label resets and a tap sends a
        // new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(root, R.id.Tv_code));
        tap(login.findViewById(R.id.Tv_Getcode));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != sent);
    }

    @Test
    public void submitChecksPhoneThenFourCharacterCodeBeforeAnyRequest() {
        LoginActivityByCode login = openLogin();
        View root = login.getWindow().getDecorView();
        View submit = login.findViewById(R.id.login_submit_btn);
        // Submit checks in order: the phone is present, then its format (a number starting with 2
        // fails), then the code length. Codes of 3 and 5 characters are both refused, and none of
        // these checks reaches the server.
        tap(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(root, R.id.login_userphone_edittext, "23800138000");
        type(root, R.id.login_usercode_edittext, "1234");
        tap(submit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(root, R.id.login_userphone_edittext, PHONE);
        for (String code : new String[]{"123", "12345"}) {
            type(root, R.id.login_usercode_edittext, code);
            tap(submit);
            assertEquals("请填写4位数验证码", ShadowToast.getTextOfLatestToast());
        }
        TestBackend.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndClearsTheSession() {
        SharedPreferenceTool.putExitLogin(false);
        SharedPreferenceTool.putusernickName("旧会话");
        LoginActivityByCode login = openLogin();
        String code = requestCode(login, PHONE);
        // Picks a code sure to differ from the issued one: 2222 if the issued code was 1111,
        // otherwise 1111.
        type(login.getWindow().getDecorView(), R.id.login_usercode_edittext, code.equals("1111") ? "2222" : "1111");
        tap(login.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login clears the stored session: the logged-out flag goes back to true and the
        // nickname set above becomes empty.
        assertTrue(SharedPreferenceTool.getExitLogin());
        assertEquals("", SharedPreferenceTool.getusernickName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theButtonLooksReadyOnlyWithAValidPhoneAFourCharacterCodeAndTheAgreementTicked() {
        LoginActivityByCode login = openLogin();
        View root = login.getWindow().getDecorView();
        // The button is ready with just a phone and a code, so the agreement starts ticked.
        // Unticking it shows the empty box image and drops readiness, and ticking it again brings
        // readiness back.
        assertFalse(looksReady(login));
        type(root, R.id.login_userphone_edittext, PHONE);
        assertFalse(looksReady(login));
        type(root, R.id.login_usercode_edittext, "1234");
        assertTrue(looksReady(login));

        tap(login.findViewById(R.id.Ll_agree));
        assertFalse(looksReady(login));
        assertEquals(R.mipmap.chooce_default_box,
                shadowOf(login.findViewById(R.id.img_agree).getBackground()).getCreatedFromResId());
        tap(login.findViewById(R.id.Ll_agree));
        assertTrue(looksReady(login));

        // Shortening the phone to ten digits drops readiness again.
        type(root, R.id.login_userphone_edittext, "1380013800");
        assertFalse(looksReady(login));
    }

    @Test
    public void weChatSignInSaysWeChatIsNotInstalledAndStays() {
        LoginActivityByCode login = openLogin();
        // With no such client present, the large sign-in icon only shows a toast; no activity
        // starts and the login screen stays open.
        tap(login.findViewById(R.id.weixinimgBig));
        TestBackend.settle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
