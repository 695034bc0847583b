/*
 * Tests the newer settings screen reached from the Me tab: clearing the cache, opening the privacy
 * and agreement pages, and logging out with success and with failure. openSettingsLoggedIn walks
 * the real code-login path, so every test starts with a session the server issued, and it leaves
 * main and me set for later Me-tab checks. Screens started by taps are picked up through open(),
 * which checks the target class before building it. Both logout tests go through confirmLogout.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.MyFragment;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.widget.ProDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Kept as a controller, not just the activity, so tests can pause and resume the main screen
     * to make the Me tab refresh.
     */
    private ActivityController<MainActivity> main;
    /**
     * Found by its tag "my" after the tab tap; later checks read its view after main is resumed.
     */
    private MyFragment me;

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** Taps a view after the fast-tap guard's half second has passed. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Asserting performClick's result fails fast when the view has no click listener.
        assertTrue(view.performClick());
    }

    /** Builds the screen the last tap started, after checking it is the expected one. */
    private static <T extends Activity> T open(Class<T> type) {
        // Read from the application's shadow, so callers need not name the screen that made the
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Me tab's 设置 entry, logged out, opens the code login; it signs in and settings opens. */
    private SettingActivity openSettingsLoggedIn() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.tab_my));
        me = (MyFragment) main.get().getSupportFragmentManager().findFragmentByTag("my");
        // While logged out, the settings entry leads to the code login instead of settings.
        tap(me.getView().findViewById(R.id.Ll_sysSetting));
        LoginActivityByCode login = open(LoginActivityByCode.class);
        ((EditText) login.findViewById(R.id.login_userphone_edittext)).setText("13800138000");
        tap(login.findViewById(R.id.Tv_Getcode));
        // Waits until the server has recorded a code for this phone under type "3", then types
        // that same code.
        TestBackend.waitFor(() -> TestBackend.server().smsCode("13800138000", "3") != null);
        ((EditText) login.findViewById(R.id.login_usercode_edittext)).setText(TestBackend.server().smsCode("13800138000", "3"));
        tap(login.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(login::isFinishing);
        // Cycling pause and resume lets the Me tab reload its account; the wait then confirms it
        // shows the phone.
        main.pause().resume();
        TestBackend.waitFor(() -> text(me.getView(), R.id.tv_title_account).equals("账号：13800138000"));
        tap(me.getView().findViewById(R.id.Ll_sysSetting));
        return open(SettingActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws IOException {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "page.tmp"))) {
            // 3 KB in the cache dir makes the size label non-zero before the clean.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = openSettingsLoggedIn();
        assertFalse(text(settings.getWindow().getDecorView(), R.id.Tv_appdata).equals("0.0KB"));

        tap(settings.findViewById(R.id.Rl_clean));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProDialog && dialog.isShowing());
        // Checked before the looper runs, so the file must be gone within the tap itself, while
        // the dialog is still up.
        assertFalse(new File(cacheDir, "page.tmp").exists());
        // A further second of main-looper time lets the screen close the dialog and redraw the
        // size as 0.0KB.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
        assertEquals("0.0KB", text(settings.getWindow().getDecorView(), R.id.Tv_appdata));
    }

    @Test
    public void privacyAndAgreementRowsOpenTheirPages() {
        SettingActivity settings = openSettingsLoggedIn();

        tap(settings.findViewById(R.id.Rl_private));
        AboutUsAndUseClausesActivity privacy = open(AboutUsAndUseClausesActivity.class);
        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.back_title));
        String privacyText = text(privacy.getWindow().getDecorView(), R.id.tv_clauses_content);
        // Requiring more than 100 characters rules out a page that shows only its title.
        assertTrue(privacyText, privacyText.startsWith("隐私政策") && privacyText.length() > 100);

        // Both rows start the same activity class; only the title and content tell them apart.
        tap(settings.findViewById(R.id.Rl_xieyi));
        AboutUsAndUseClausesActivity agreement = open(AboutUsAndUseClausesActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.back_title));
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.tv_clauses_content).startsWith("用户协议"));
    }

    /** Taps 退出登录 and 确定 in the confirm popup. */
    private static void confirmLogout(SettingActivity settings) {
        assertEquals("退出登录", text(settings.getWindow().getDecorView(), R.id.Tv_login));
        tap(settings.findViewById(R.id.exitLogin_Rl));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要退出登录吗?", text(popup.getContentView(), R.id.tv_dialog_title));
        tap(popup.getContentView().findViewById(R.id.tv_sure));
        // The popup must close on 确定 itself, before the logout request has any outcome.
        assertFalse(popup.isShowing());
    }

    @Test
    public void logoutRevokesTheTokenOpensPasswordLoginAndTheMeTabShowsLoggedOut() {
        SettingActivity settings = openSettingsLoggedIn();
        String token = SharedPreferenceTool.getAccess_token();
        // Taken from prefs so the server can be asked about exactly this token before and after.
        assertTrue(TestBackend.server().isTokenActive(token));

        confirmLogout(settings);
        TestBackend.waitFor(() -> "退出登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestBackend.server().isTokenActive(token));
        assertTrue(SharedPreferenceTool.getExitLogin());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivityByPwd.class.getName(), next.getComponent().getClassName());
        // Exact flag match: the new login screen replaces the whole task and no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // After the resume the Me tab must show the logged-out name and a zero count, and its
        // settings entry goes back to the code login.
        main.pause().resume();
        assertEquals("注册/登录", text(me.getView(), R.id.tv_title_NickName));
        assertEquals("0", text(me.getView(), R.id.tvcollectCount));
        tap(me.getView().findViewById(R.id.Ll_sysSetting));
        open(LoginActivityByCode.class);
    }

    @Test
    public void aFailedLogoutKeepsTheUserLoggedIn() {
        SettingActivity settings = openSettingsLoggedIn();
        // With the server stopped the logout request fails, but the popup still closes.
        TestBackend.stop();

        int toasts = ShadowToast.shownToastCount();
        confirmLogout(settings);
        // Any new toast counts; the test checks the state, not the toast text.
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(SharedPreferenceTool.getExitLogin());
        assertFalse(SharedPreferenceTool.getAccess_token().isEmpty());
        // No screen starts, so the user stays on settings with the flag off and the token kept.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
