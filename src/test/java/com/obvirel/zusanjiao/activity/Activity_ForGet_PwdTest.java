/*
 * Drives the forgotten-password screen against the test backend. It checks that a reset makes the
 * old password fail and the new one work for password login, that mismatched passwords are stopped
 * before any request, and that each eye icon toggles only its own field. Each test starts after
 * TestBackend.fresh() and with the tap throttle drained. tap() then advances the main looper
 * before every click, so ClickFastUtil accepts it, and type() writes straight into fields by id.
 * The reset test must wait for the server to record a code before reading it back into the form.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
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
public class Activity_ForGet_PwdTest {

    /**
     * One phone serves the code request, the reset and both later logins, so all of them act on
     * the same account.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap of the previous test while the clock starts over.
        while (ClickFastUtil.isFastClick()) {
            // Each pass moves the main looper's clock by 100 ms, and the loop ends at the first
            // call that isFastClick no longer reports as fast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps after ClickFastUtil's half second has passed. */
    private static void tap(View view) {
        // 600 ms is 100 ms more than the half-second window, so a tap still counts even if no
        // other time passed since the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Activity_ForGet_Pwd openForgotten() {
        // Built without an intent from the login screen, for tests that only need the screen's own
        // fields.
        return Robolectric.buildActivity(Activity_ForGet_Pwd.class).setup().get();
    }

    private static void logIn(LoginActivityByPwd byPwd, String password) {
        type(byPwd, R.id.login_userphone_edittext, PHONE);
        type(byPwd, R.id.login_userpwd_edittext, password);
        tap(byPwd.findViewById(R.id.login_submit_btn));
    }

    @Test
    public void aResetPasswordReplacesTheOldOneForLogin() {
        LoginActivityByPwd byPwd = Robolectric.buildActivity(LoginActivityByPwd.class).setup().get();
        tap(byPwd.findViewById(R.id.Tv_forgetpwd));
        // Built from the intent the login screen recorded for its forgotten-password link, so it
        // gets whatever extras that tap passed.
        Activity_ForGet_Pwd forgotten = Robolectric.buildActivity(Activity_ForGet_Pwd.class,
                shadowOf(byPwd).getNextStartedActivity()).setup().get();
        type(forgotten, R.id.login_userphone_edittext, PHONE);
        tap(forgotten.findViewById(R.id.Tv_Getcode));
        // The code request runs asynchronously; without this wait the next line could read null
        // from the server and type it into the code field.
        TestBackend.waitFor(() -> TestBackend.server().smsCode(PHONE, "4") != null);
        type(forgotten, R.id.login_usercode_edittext, TestBackend.server().smsCode(PHONE, "4"));
        type(forgotten, R.id.login_userpwd_edittext_one, "newpass88");
        type(forgotten, R.id.login_userpwd_edittext_two, "newpass88");
        tap(forgotten.findViewById(R.id.login_submit_btn));
        // The screen closes only after the reset answer arrives, so the toast checked next is the
        // reset's and not an earlier one.
        TestBackend.waitFor(forgotten::isFinishing);
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());

        // The old password must now fail: the wrong-password toast appears and the exit-login flag
        // stays true, so no session was stored.
        logIn(byPwd, "12345678");
        TestBackend.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SharedPreferenceTool.getExitLogin());
        // On the same login screen the new password finishes it and flips the flag to false,
        // showing the reset password is the one the server now accepts.
        logIn(byPwd, "newpass88");
        TestBackend.waitFor(byPwd::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceTool.getExitLogin());
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeAnyRequest() {
        Activity_ForGet_Pwd forgotten = openForgotten();
        type(forgotten, R.id.login_userphone_edittext, PHONE);
        type(forgotten, R.id.login_usercode_edittext, "1234");
        type(forgotten, R.id.login_userpwd_edittext_one, "newpass88");
        type(forgotten, R.id.login_userpwd_edittext_two, "newpass89");
        tap(forgotten.findViewById(R.id.login_submit_btn));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Any request started by the tap would have shown its dialog once queued work runs, so no
        // dialog and an open screen mean validation refused it first.
        TestBackend.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(forgotten.isFinishing());
    }

    @Test
    public void eachEyeShowsAndHidesItsOwnPassword() {
        Activity_ForGet_Pwd forgotten = openForgotten();
        TextView one = forgotten.findViewById(R.id.login_userpwd_edittext_one);
        TextView two = forgotten.findViewById(R.id.login_userpwd_edittext_two);
        // Only field one is checked before any tap; field two is first checked after eye one is
        // tapped, and is still masked then.
        assertTrue(one.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Eye one unmasks field one while field two stays masked, so the two icons don't share one
        // state; tapping eye one a second time masks field one again.
        tap(forgotten.findViewById(R.id.iv_eyes_one));
        assertFalse(one.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(two.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(forgotten.findViewById(R.id.iv_eyes_two));
        assertFalse(two.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(forgotten.findViewById(R.id.iv_eyes_one));
        assertTrue(one.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
