/*
 * Runs the old login and phone-binding screens one after another in a single Robolectric test,
 * typing into their fields and tapping submit. Each check is either the toast text an input check
 * shows or a null toast, which means the input passed. open, type, typeCode, tap and next are the
 * shared helpers. Intents read by next carry the entered phone into the following screen:
 * "newPhone" from login to its code screen, and "myPhone" from the forgot-password phone screen to
 * its code screen. The toast record is reset before each screen is built and before each tap, so
 * every assertion sees only its own toast.
 */
package com.obvirel.zusanjiao.loginold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Bind_WritePhone_Activity;
import com.obvirel.zusanjiao.widget.PhoneCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OldLoginScreensTest {

    /**
     * Shown by the login and forgot-password phone checks, and by either code screen when it is
     * opened without a phone extra.
     */
    private static final String BAD_PHONE = "手机号码格式不正确";
    /**
     * Shown by both code screens when the typed code is too short.
     */
    private static final String BAD_CODE = "请输入正确的验证码";

    /** Opens the screen; its toast on opening, if any, is then the latest. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Without this reset, a toast left by an earlier screen would read as this screen's
        // opening toast, and the assertNull checks right after opening would fail.
        ShadowToast.reset();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void typeCode(Activity screen, String code) {
        // The code goes into the view's child at index 1. The different outcomes for three and
        // four digits show the screens read this text.
        PhoneCodeView boxes = screen.findViewById(R.id.pc_1);
        ((EditText) boxes.getChildAt(1)).setText(code);
    }

    /** Taps past the double-tap guard and returns the toast the tap showed, or null. */
    private static String tap(Activity screen, int id) {
        // Moving the fake main-looper clock 600 ms forward lets the screen's guard against quick
        // repeat taps accept this click. The reset that follows clears any toast from earlier
        // steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Runs what the click posted to the main thread, so a toast shown from posted work is
        // still caught.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when no toast was shown since the reset; tests use this to confirm the input
        // passed.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity screen, Class<?> expected) {
        // Takes the next queued start off the shadow. If nothing was started this is null, and the
        // getComponent call then fails the test.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachScreenOpensAndItsInputCheckShowsItsMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        // Agreement is checked before the phone, so an empty phone field still gets the agreement
        // message.
        assertEquals("请先同意《示例改装用户协议》和《示例改装隐私权政策》", tap(login, R.id.login_submit_btn));
        // Ticks the agreement; whatever toast this tap shows is ignored.
        tap(login, R.id.Ll_agree);
        // Ten digits fail the phone check; the eleven-digit number below passes.
        type(login, R.id.login_userphone_edittext, "1380013800");
        assertEquals(BAD_PHONE, tap(login, R.id.login_submit_btn));
        type(login, R.id.login_userphone_edittext, "13800138000");
        assertNull(tap(login, R.id.login_submit_btn));
        // A passing submit starts LoginCode_Activity, with the typed phone as the "newPhone"
        // extra.
        Intent toCode = next(login, LoginCode_Activity.class);
        assertEquals("13800138000", toCode.getStringExtra("newPhone"));

        LoginCode_Activity code = open(LoginCode_Activity.class, toCode);
        // With a phone in the intent, opening shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        typeCode(code, "123");
        assertEquals(BAD_CODE, tap(code, R.id.login_submit_btn));
        typeCode(code, "1234");
        assertNull(tap(code, R.id.login_submit_btn));
        // Opened with no intent there is no phone, so the screen shows the phone message while
        // being set up.
        open(LoginCode_Activity.class, null);
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());

        Login_ForGetPwd_Phone forgot = open(Login_ForGetPwd_Phone.class, null);
        // Eleven digits starting with 12 still fail, so the check tests more than length.
        type(forgot, R.id.login_userphone_edittext, "12800138000");
        assertEquals(BAD_PHONE, tap(forgot, R.id.login_submit_btn));
        type(forgot, R.id.login_userphone_edittext, "13900139000");
        assertNull(tap(forgot, R.id.login_submit_btn));
        Intent toForgotCode = next(forgot, Login_ForGetPwd_Code_Activity.class);
        assertEquals("13900139000", toForgotCode.getStringExtra("myPhone"));

        open(Login_ForGetPwd_Code_Activity.class, toForgotCode);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Like the login code screen, this code screen reports the phone message when started
        // without "myPhone".
        open(Login_ForGetPwd_Code_Activity.class, null);
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());

        Login_ForGetPwd_SetPwd setPwd = open(Login_ForGetPwd_SetPwd.class, null);
        // Seven characters are one short of the 8 to 20 range, so this is rejected; eight pass.
        type(setPwd, R.id.login_userpwd_edittext, "abcdefg");
        assertEquals("密码长度应为8-20位", tap(setPwd, R.id.login_submit_btn));
        type(setPwd, R.id.login_userpwd_edittext, "abcdefgh");
        assertNull(tap(setPwd, R.id.login_submit_btn));

        Intent withOld = new Intent().putExtra("oldPhone", "13800138000");
        // The screen compares the typed number with the "oldPhone" extra. A mismatch shows the
        // message below, and a match starts Bind_WritePhone_Activity with the typed number as
        // "newPhone".
        BindOldPhoneWrite_Activity old = open(BindOldPhoneWrite_Activity.class, withOld);
        type(old, R.id.login_userphone_edittext, "13900139000");
        assertEquals("您输入的手机号与原手机号不匹配!", tap(old, R.id.login_submit_btn));
        type(old, R.id.login_userphone_edittext, "13800138000");
        assertNull(tap(old, R.id.login_submit_btn));
        assertEquals("13800138000", next(old, Bind_WritePhone_Activity.class).getStringExtra("newPhone"));

        Intent withNew = new Intent().putExtra("newPhone", "13900139000");
        // Given "newPhone", the screen opens without a toast and applies the same four-digit code
        // check as LoginCode_Activity.
        BindPhoneWritePhoneCode_Activity bind = open(BindPhoneWritePhoneCode_Activity.class, withNew);
        assertNull(ShadowToast.getTextOfLatestToast());
        typeCode(bind, "123");
        assertEquals(BAD_CODE, tap(bind, R.id.login_submit_btn));
        typeCode(bind, "1234");
        assertNull(tap(bind, R.id.login_submit_btn));
    }
}
