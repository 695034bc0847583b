/*
 * Drives the account screens end to end against TestBackend. Each test starts from the seed data,
 * signs in from the Me tab through the code login, and walks 设置 → 账号管理. It then checks what the
 * screens show and what the backend holds afterwards. The helpers rely on Robolectric's queue of
 * started intents: each tap that opens a screen must be followed by open(), which consumes that
 * intent in order.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.MyFragment;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.ypx.imagepicker.ImagePicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The account screen (设置 → 账号管理) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {

    /**
     * Seeded user, shown by the assertions below with nickname 小租客, password 12345678 and no
     * WeChat binding.
     */
    private static final String PHONE = "13800138000";
    /**
     * A number no seeded user holds, so binding it to PHONE succeeds.
     */
    private static final String FREE_PHONE = "13700000000";

    /**
     * Kept by openAccount so a test can pause and resume the main screen and then read the Me tab
     * again.
     */
    private ActivityController<MainActivity> main;
    private MyFragment me;

    @Before
    public void setUp() {
        // Every test starts from the seed, so a changed password, nickname or phone does not carry
        // into the next one.
        TestBackend.fresh();
    }

    @After
    public void tearDown() {
        // The avatar test sets a static image file; clearing it keeps that file from being picked
        // in later tests.
        ImagePicker.setImageFile(null);
    }

    /** Taps a view after the fast-tap guard's half second has passed. */
    private static void tap(View view) {
        // Runs 600 ms of looper time first, past the screens' 500 ms guard against repeated taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick is false when no click listener ran, so a row that ignores taps fails here.
        assertTrue(view.performClick());
    }

    /** Builds the screen the last tap started, after checking it is the expected one. */
    private static <T extends Activity> T open(Class<T> type) {
        // Takes the oldest intent not yet taken, so each open() call must match the taps in the
        // order they started screens.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the new screen gets the extras the app put on it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Me tab → 设置, which logged out opens the code login; after signing in as phone, Me tab →
     * 设置 → 账号管理.
     */
    private AccountManage_Activity openAccount(String phone) {
        // Starts logged out after fresh(), so 设置 opens the code login first.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.tab_my));
        me = (MyFragment) main.get().getSupportFragmentManager().findFragmentByTag("my");
        tap(me.getView().findViewById(R.id.Ll_sysSetting));
        LoginActivityByCode login = open(LoginActivityByCode.class);
        type(login, R.id.login_userphone_edittext, phone);
        tap(login.findViewById(R.id.Tv_Getcode));
        // The code request runs on another thread; wait until the backend has recorded a code for
        // this phone under type "3".
        TestBackend.waitFor(() -> TestBackend.server().smsCode(phone, "3") != null);
        type(login, R.id.login_usercode_edittext, TestBackend.server().smsCode(phone, "3"));
        tap(login.findViewById(R.id.login_submit_btn));
        // The login screen finishes once the session is stored.
        TestBackend.waitFor(login::isFinishing);
        // Pausing and resuming makes the Me tab read the new session; the wait below checks that
        // its title shows the phone.
        main.pause().resume();
        TestBackend.waitFor(() -> text(me.getView(), R.id.tv_title_account).equals("账号：" + phone));
        tap(me.getView().findViewById(R.id.Ll_sysSetting));
        tap(open(SettingActivity.class).findViewById(R.id.Rl_zhanghao));
        return open(AccountManage_Activity.class);
    }

    /** The signed-in user's profile as the stand-in holds it (GET /admin/user/info). */
    private static JSONObject profile() throws IOException, JSONException {
        // Reads the profile straight from the backend with the app's stored token, bypassing the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.server().baseUrl() + "/admin/user/info").openConnection();
        c.setRequestProperty("Authorization", "bearer " + SharedPreferenceTool.getAccess_token());
        try (InputStream in = c.getInputStream()) {
            // The profile sits under the reply's "data" field.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void rowsShowTheSignedInUserWithAMaskedPhoneAndTheWeChatBinding() {
        // The seeded user with this phone already has WeChat bound.
        AccountManage_Activity account = openAccount("13900139000");
        assertEquals("账号管理", text(account, R.id.back_title));
        assertEquals("13900139000", text(account, R.id.tvId));
        assertEquals("长安打工人", text(account, R.id.tvnickName));
        // Only the first three and last four digits show: 13900139000 becomes 139****9000.
        assertEquals("139****9000", text(account, R.id.tvbindPhone));
        assertEquals("已绑定", text(account, R.id.tvbindweChat));
        // A bound account cannot start another binding from this row.
        assertFalse(account.findViewById(R.id.Rl_bindweChat).isEnabled());
    }

    @Test
    public void bindingWeChatWithoutTheWeChatAppSaysItIsNotInstalled() {
        AccountManage_Activity account = openAccount(PHONE);
        assertEquals("未绑定", text(account, R.id.tvbindweChat));
        // Robolectric has no WeChat app installed, so WXService stops at its install check.
        tap(account.findViewById(R.id.Rl_bindweChat));
        assertEquals("您还未安装微信客户端", toast());
        // The account screen stays open after the toast.
        assertFalse(account.isFinishing());
    }

    @Test
    public void anAvatarFromTheAlbumIsUploadedAndBecomesTheProfileAvatar() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar_new.png");
        // A 64×64 solid red PNG written to app storage; ImagePicker hands this file back as the
        // album choice.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePicker.setImageFile(picked);
        AccountManage_Activity account = openAccount(PHONE);

        tap(account.findViewById(R.id.Rl_userIcon));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        // The upload runs off the main thread; wait for its success toast.
        TestBackend.waitFor(() -> "修改头像成功".equals(toast()));

        byte[] bytes = Files.readAllBytes(picked.toPath());
        // The bytes stored under the file's name match the file on disk.
        assertArrayEquals(bytes, TestBackend.server().storedObject("avatar_new.png"));
        String url = TestBackend.server().baseUrl() + "/files/avatar_new.png";
        assertEquals(url, profile().getString("avatar"));
        assertArrayEquals(bytes, download(url));
        // Straight after the upload the app keeps the local file path as the avatar.
        assertEquals(picked.getAbsolutePath(), SharedPreferenceTool.getuserAvatar());
        // The Me tab reads the avatar back from the profile.
        main.pause().resume();
        // After the Me tab reloads the profile, the stored avatar becomes the server URL.
        TestBackend.waitFor(() -> url.equals(SharedPreferenceTool.getuserAvatar()));
    }

    @Test
    public void logoutRevokesTheTokenClearsTheSessionAndReturnsToTheMainScreen() {
        AccountManage_Activity account = openAccount(PHONE);
        // Kept so the test can check afterwards that the backend no longer accepts this token.
        String token = SharedPreferenceTool.getAccess_token();
        assertFalse(SPUtils.getInstance("UserBean_SP").getString("RefreshToken").isEmpty());

        tap(account.findViewById(R.id.Rl_exitLogin));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要退出登录吗?", text(popup.getContentView(), R.id.tv_dialog_title));
        tap(popup.getContentView().findViewById(R.id.tv_sure));
        // The confirm button logs out and closes the account screen.
        TestBackend.waitFor(account::isFinishing);

        assertEquals("退出登录成功", toast());
        assertFalse(TestBackend.server().isTokenActive(token));
        assertTrue(SharedPreferenceTool.getExitLogin());
        // Both the refresh token in "UserBean_SP" and the flag in SharedPreferenceTool show the
        // session is gone.
        assertTrue(SPUtils.getInstance("UserBean_SP").getString("RefreshToken").isEmpty());
        // Logging out starts a fresh MainActivity, whose Me tab shows the logged-out title.
        MainActivity next = open(MainActivity.class);
        tap(next.findViewById(R.id.tab_my));
        MyFragment nextMe = (MyFragment) next.getSupportFragmentManager().findFragmentByTag("my");
        assertEquals("注册/登录", text(nextMe.getView(), R.id.tv_title_NickName));
    }

    private NickName_Update_Activity openNickname() {
        AccountManage_Activity account = openAccount(PHONE);
        tap(account.findViewById(R.id.Rl_NickName));
        NickName_Update_Activity edit = open(NickName_Update_Activity.class);
        assertEquals("小租客", text(edit, R.id.nickName_content_Et));
        // Character count over the limit of eight; 小租客 is three.
        assertEquals("3/8", text(edit, R.id.Tv_count));
        return edit;
    }

    @Test
    public void aNewNicknameIsSavedAndShowsOnTheMeTab() {
        NickName_Update_Activity edit = openNickname();
        // Surrounding spaces are not counted: this text shows 4/8 and is saved as 租房达人.
        type(edit, R.id.nickName_content_Et, "  租房达人 ");
        assertEquals("4/8", text(edit, R.id.Tv_count));

        tap(edit.findViewById(R.id.tv_right_add));
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("修改昵称成功", toast());
        assertEquals("租房达人", SharedPreferenceTool.getusernickName());
        main.pause().resume();
        TestBackend.waitFor(() -> text(me.getView(), R.id.tv_title_NickName).equals("租房达人"));
    }

    @Test
    public void anEmptyOrTooLongNicknameIsRefused() {
        NickName_Update_Activity edit = openNickname();
        // Spaces only count as empty and are refused before any request.
        type(edit, R.id.nickName_content_Et, "   ");
        tap(edit.findViewById(R.id.tv_right_add));
        assertEquals("昵称不能为空", toast());

        type(edit, R.id.nickName_content_Et, "一二三四五六七八九");
        // The counter goes past the limit rather than blocking input; saving is refused instead.
        assertEquals("9/8", text(edit, R.id.Tv_count));
        tap(edit.findViewById(R.id.tv_right_add));
        assertEquals("昵称不能超过8个字", toast());

        // Gives any request that might have been sent time to land before checking that nothing
        // changed.
        TestBackend.settle();
        assertFalse(edit.isFinishing());
        assertEquals("小租客", SharedPreferenceTool.getusernickName());
    }

    /** Types phone into the bind screen and taps 获取验证码. */
    private static void requestBindCode(Bind_WritePhone_Activity bind, String phone) {
        type(bind, R.id.login_userphone_edittext, phone);
        tap(bind.findViewById(R.id.Tv_Getcode));
    }

    @Test
    public void aPhoneBoundWithItsCodeLeadsToTheSuccessScreenAndBackToSettings() throws Exception {
        AccountManage_Activity account = openAccount(PHONE);
        tap(account.findViewById(R.id.Rl_bindPhone));
        Bind_WritePhone_Activity bind = open(Bind_WritePhone_Activity.class);
        requestBindCode(bind, FREE_PHONE);
        // A bind code is stored under type "1", unlike the login code in openAccount.
        TestBackend.waitFor(() -> TestBackend.server().smsCode(FREE_PHONE, "1") != null);
        // The button text turns into a countdown such as "59s" once the code is sent.
        TestBackend.waitFor(() -> text(bind, R.id.Tv_code).matches("\\d+s"));
        type(bind, R.id.login_usercode_edittext, TestBackend.server().smsCode(FREE_PHONE, "1"));

        tap(bind.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(bind::isFinishing);
        assertEquals("绑定手机号成功", toast());
        assertEquals(FREE_PHONE, profile().getString("phone"));
        assertEquals(FREE_PHONE, SharedPreferenceTool.getPhone());
        BindPhone_Success_Activity done = open(BindPhone_Success_Activity.class);
        tap(done.findViewById(R.id.Tv_back));
        // Tapping back on the success screen leads to settings, not to the account screen.
        open(SettingActivity.class);
    }

    @Test
    public void bindingRefusesAPhoneOfAnotherUserAndAShortOrWrongCode() throws Exception {
        AccountManage_Activity account = openAccount(PHONE);
        tap(account.findViewById(R.id.Rl_bindPhone));
        Bind_WritePhone_Activity bind = open(Bind_WritePhone_Activity.class);

        requestBindCode(bind, "13900139000");
        TestBackend.waitFor(() -> "该手机号已绑定其他账号".equals(toast()));
        // A phone held by another user is refused before a code is sent, so no countdown starts.
        assertEquals("获取验证码", text(bind, R.id.Tv_code));

        requestBindCode(bind, FREE_PHONE);
        TestBackend.waitFor(() -> TestBackend.server().smsCode(FREE_PHONE, "1") != null);
        String code = TestBackend.server().smsCode(FREE_PHONE, "1");
        // Dropping the first character leaves three digits, which the screen refuses without
        // asking the server.
        type(bind, R.id.login_usercode_edittext, code.substring(1));
        tap(bind.findViewById(R.id.login_submit_btn));
        assertEquals("请填写4位数验证码", toast());

        // A four-digit code that is sure to differ from the real one, so only the server can
        // refuse it.
        type(bind, R.id.login_usercode_edittext, code.equals("0000") ? "1111" : "0000");
        tap(bind.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(bind.isFinishing());
        // After the refused attempts the phone is unchanged both on the backend and in the app.
        assertEquals(PHONE, profile().getString("phone"));
        assertEquals(PHONE, SharedPreferenceTool.getPhone());
    }

    private Activity_Update_Pwd openPasswordChange() {
        AccountManage_Activity account = openAccount(PHONE);
        tap(account.findViewById(R.id.Rl_updatePwd));
        Activity_Update_Pwd change = open(Activity_Update_Pwd.class);
        // The change screen is prefilled with the signed-in phone.
        assertEquals(PHONE, text(change, R.id.login_userphone_edittext));
        return change;
    }

    /** Password login as its screen does it; returns the toast it ends with. */
    private static String passwordLogin(String password) {
        // Counting toasts lets the wait see a new toast even if its text matches the last one.
        int toasts = ShadowToast.shownToastCount();
        LoginActivityByPwd login = Robolectric.buildActivity(LoginActivityByPwd.class).setup().get();
        type(login, R.id.login_userphone_edittext, PHONE);
        type(login, R.id.login_userpwd_edittext, password);
        tap(login.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return toast();
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
        Activity_Update_Pwd change = openPasswordChange();
        tap(change.findViewById(R.id.Tv_Getcode));
        TestBackend.waitFor(() -> TestBackend.server().smsCode(PHONE, "1") != null);
        type(change, R.id.login_usercode_edittext, TestBackend.server().smsCode(PHONE, "1"));
        type(change, R.id.login_userpwd_edittext_one, "newpass88");
        type(change, R.id.login_userpwd_edittext_two, "newpass88");

        tap(change.findViewById(R.id.login_submit_btn));
        TestBackend.waitFor(change::isFinishing);
        assertEquals("修改密码成功", toast());
        // After the change the old password 12345678 no longer logs in.
        assertEquals("用户名或密码错误", passwordLogin("12345678"));
        assertEquals("登录成功", passwordLogin("newpass88"));
        // The second login left the session marked as signed in.
        assertFalse(SharedPreferenceTool.getExitLogin());
    }

    @Test
    public void mismatchedOrShortPasswordsAreRefused() {
        Activity_Update_Pwd change = openPasswordChange();
        // This code was never requested; the password checks refuse the form before it could
        // matter.
        type(change, R.id.login_usercode_edittext, "1234");
        type(change, R.id.login_userpwd_edittext_one, "newpass88");
        type(change, R.id.login_userpwd_edittext_two, "newpass89");
        tap(change.findViewById(R.id.login_submit_btn));
        assertEquals("两次输入的密码不一致", toast());

        // Six characters, below the eight-character minimum.
        type(change, R.id.login_userpwd_edittext_one, "pass12");
        type(change, R.id.login_userpwd_edittext_two, "pass12");
        tap(change.findViewById(R.id.login_submit_btn));
        assertEquals("密码长度应为8-20位", toast());

        // Gives any stray request time to land; the screen must still be open afterwards.
        TestBackend.settle();
        assertFalse(change.isFinishing());
    }
}
