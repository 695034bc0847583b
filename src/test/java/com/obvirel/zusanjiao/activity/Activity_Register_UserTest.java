/*
 * Covers registration: a full path from the code-login screen through registering to a password
 * login, the refusal of an already registered phone, and a client-side password length check.
 * setUp, tap and type work as in the forgotten-password test, so every tap lands outside
 * ClickFastUtil's window. openRegister follows the real navigation by building the register screen
 * from the intent the code-login screen started. The full-path test keeps using that same
 * code-login screen afterwards to reach password login.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity_Register_UserTest {

    /**
     * Must be a phone the fresh backend doesn't know yet, unlike 13800138000, which the second
     * test expects to be refused as already registered.
     */
    private static final String NEW_PHONE = "13700137000";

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

    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The register screen as the code login opens it. */
    private static Activity_Register_User openRegister(LoginActivityByCode byCode) {
        tap(byCode.findViewById(R.id.Tv_goregister));
        // The link doesn't open the screen under Robolectric; it only records the intent, which is
        // read here and replayed.
        Intent next = shadowOf(byCode).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Register_User.class, next).setup().get();
    }

    @Test
    public void aNewUserRegistersThenLogsInWithThePassword() {
        LoginActivityByCode byCode = Robolectric.buildActivity(LoginActivityByCode.class).setup().get();
        Activity_Register_User register = openRegister(byCode);
        type(register, R.id.login_userphone_edittext, NEW_PHONE);
        tap(register.findViewById(R.id.Tv_Getcode));
        // The code is requested asynchronously, so the test waits until the server holds one for
        // this phone before typing it in.
        TestBackend.waitFor(() -> TestBackend.server().smsCode(NEW_PHONE, "2") != null);
        type(register, R.id.login_usercode_edittext, TestBackend.server().smsCode(NEW_PHONE, "2"));
        type(register, R.id.login_userpwd_edittext, "pass1234");
        tap(register.findViewById(R.id.login_submit_btn));
        // The register screen closes only on a successful answer, which makes isFinishing the
        // signal that registration went through.
        TestBackend.waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        // Back on the original code-login screen: its login link starts password login, which is
        // built from the intent it records.
        tap(byCode.findViewById(R.id.Tv_gologin));
        LoginActivityByPwd byPwd = Robolectric.buildActivity(LoginActivityByPwd.class,
                shadowOf(byCode).getNextStartedActivity()).setup().get();
        type(byPwd, R.id.login_userphone_edittext, NEW_PHONE);
        type(byPwd, R.id.login_userpwd_edittext, "pass1234");
        tap(byPwd.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(byPwd::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The saved phone and an access token the server still reports as active show that the
        // login stored a usable session.
        assertEquals(NEW_PHONE, SharedPreferenceTool.getPhone());
        assertTrue(TestBackend.server().isTokenActive(SharedPreferenceTool.getAccess_token()));
    }

    @Test
    public void aRegisteredPhoneGetsTheServersMessageAndNoCountdown() {
        Activity_Register_User register = Robolectric.buildActivity(Activity_Register_User.class).setup().get();
        type(register, R.id.login_userphone_edittext, "13800138000");
        tap(register.findViewById(R.id.Tv_Getcode));
        TestBackend.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // No code was recorded for the phone, and the countdown label still shows its starting
        // text, so the refusal also kept the countdown from starting.
        assertNull(TestBackend.server().smsCode("13800138000", "2"));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.Tv_code)).getText().toString());
    }

    @Test
    public void aPasswordShorterThanEightIsRefusedBeforeAnyRequest() {
        Activity_Register_User register = Robolectric.buildActivity(Activity_Register_User.class).setup().get();
        type(register, R.id.login_userphone_edittext, NEW_PHONE);
        type(register, R.id.login_usercode_edittext, "1234");
        // Seven characters, one below the eight the refusal toast names.
        type(register, R.id.login_userpwd_edittext, "pass123");
        tap(register.findViewById(R.id.login_submit_btn));
        assertEquals("密码长度应为8-20位", ShadowToast.getTextOfLatestToast());
        // Lets queued work run, so a request started by the tap would have shown its dialog; there
        // is none, and the screen stays open.
        TestBackend.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(register.isFinishing());
    }
}
