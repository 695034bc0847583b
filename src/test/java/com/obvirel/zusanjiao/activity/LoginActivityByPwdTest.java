/*
 * Drives a password sign-in end to end under Robolectric. The Me tab's 我的收藏 entry, tapped while
 * signed out, starts the code login, and its Tv_gologin link starts the password login. Each
 * screen is built from the Intent the previous one started. Earlier screens are paused and stopped
 * so they can be restarted later. After the credentials are submitted, the test checks the toast,
 * that the saved access token is active on the test server, and that the password screen finishes
 * without starting anything. It then restarts the screens beneath to see the code login close and
 * the Me tab show the account.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityByPwdTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap of the previous test while the clock starts over.
        while (ClickFastUtil.isFastClick()) {
            // Each round advances the main looper's clock by 100 ms, and the loop ends at the
            // first call that no longer counts as a fast click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps after ClickFastUtil's half second has passed. */
    private static void tap(View view) {
        // Idling 600 ms on the main looper moves the clock past the 500 ms guard and runs any
        // posted work before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void passwordLoginFromAMeEntryReturnsToTheMeTabSignedIn() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tap(main.findViewById(R.id.tab_my));
        // This view is kept and read again at the end, after main is restarted, so the same
        // fragment's text is what gets checked.
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        tap(my.findViewById(R.id.Ll_myCollect));
        // Pausing and stopping main lets restart().resume() at the end run its restart and resume
        // path, as when a covering screen closes.
        mainController.pause().stop();

        ActivityController<LoginActivityByCode> codeController =
                Robolectric.buildActivity(LoginActivityByCode.class, shadowOf(main).getNextStartedActivity()).setup();
        LoginActivityByCode byCode = codeController.get();
        tap(byCode.findViewById(R.id.Tv_gologin));
        Intent toPwd = shadowOf(byCode).getNextStartedActivity();
        assertEquals(LoginActivityByPwd.class.getName(), toPwd.getComponent().getClassName());
        codeController.pause().stop();

        LoginActivityByPwd byPwd = Robolectric.buildActivity(LoginActivityByPwd.class, toPwd).setup().get();
        ((TextView) byPwd.findViewById(R.id.login_userphone_edittext)).setText("13900139000");
        ((TextView) byPwd.findViewById(R.id.login_userpwd_edittext)).setText("abc12345");
        tap(byPwd.findViewById(R.id.login_submit_btn));
        // Blocks until the password screen finishes, which marks the login round trip as done
        // before the toast and token are checked.
        TestBackend.waitFor(byPwd::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token the app stored must be one the server issued and still holds active.
        assertTrue(TestBackend.server().isTokenActive(SharedPreferenceTool.getAccess_token()));
        assertNull("JUMP_ACTION_FINISH: back to the caller", shadowOf(byPwd).getNextStartedActivity());

        // The code login under it sees the session and closes; the Me tab shows the user.
        codeController.restart();
        // restart() runs only the restart and start callbacks, and the code login is expected to
        // finish there because a session now exists.
        assertTrue(byCode.isFinishing());
        mainController.restart().resume();
        // The nickname is filled after the resume, so the test waits for it before reading the
        // account line and the zero collect count.
        TestBackend.waitFor(() -> "长安打工人".equals(text(my, R.id.tv_title_NickName)));
        assertEquals("账号：13900139000", text(my, R.id.tv_title_account));
        assertEquals("0", text(my, R.id.tvcollectCount));
    }
}
