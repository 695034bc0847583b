/*
 * Covers the older settings screen: which rows it shows, where the nickname row leads, and the
 * avatar flow from album pick through crop to upload. The avatar test logs in for a token and
 * feeds each screen's result back by hand with receiveResult. It then reads the saved avatar back
 * from the server through get() and decodes the stored image. The last test drives the same flow
 * without a login, so the upload credentials are refused and the failure toast shows. Every row
 * tap goes through tap(), which first waits out the click guard.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityOldTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private static void tap(Activity screen, int id) {
        // Advancing the main looper 600 ms passes the half-second fast-tap guard, so back-to-back
        // taps are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(id).performClick();
    }

    @Test
    public void showsItsOwnRowsAndTheyOpenTheirScreens() {
        SettingActivityOld settings = Robolectric.buildActivity(SettingActivityOld.class).setup().get();
        // These rows must be visible and the next five hidden; isShown also needs every ancestor
        // visible, so a hidden parent fails the first loop.
        for (int row : new int[]{R.id.Rl_userIcon, R.id.Rl_NickName, R.id.Rl_Id, R.id.Rl_bindPhone,
                R.id.Rl_bindweChat, R.id.Rl_updatePwd, R.id.Rl_exitLogin}) {
            assertTrue(settings.findViewById(row).isShown());
        }
        for (int row : new int[]{R.id.Rl_zhanghao, R.id.Rl_clean, R.id.Rl_private, R.id.Rl_xieyi, R.id.exitLogin_Rl}) {
            assertFalse(settings.findViewById(row).isShown());
        }
        tap(settings, R.id.Rl_NickName);
        assertEquals(NickName_Update_Activity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        // logIn returns the token the server issued; the upload only succeeds with this session,
        // and the same token authorises the later info request.
        String token = TestBackend.logIn("13800138000", "12345678");
        SettingActivityOld settings = Robolectric.buildActivity(SettingActivityOld.class).setup().get();

        tap(settings, R.id.Rl_userIcon);
        // The upload credentials come with this tap; their loading dialog closes when they land.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        // The album item must start a pick for result; its intent is kept so the reply can be
        // matched to it.
        IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 300x200 JPEG is written so the screen can read the picked file before it starts
        // the crop.
        File picture = new File(Environment.getExternalStorageDirectory(), "album.jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answering the pick with the file's URI makes the screen start the crop on that same
        // path, which is checked next.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(picture.getPath(), crop.intent.getData().getPath());

        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // Clearing toasts first makes the wait below see only the toast this upload produces.
        ShadowToast.reset();
        // The cropped image comes back as a 150x150 solid red bitmap under the "data" extra.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());

        String avatar = JSON.parseObject(get("/admin/user/info", token)).getJSONObject("data").getString("avatar");
        String prefix = TestBackend.server().baseUrl() + "/files/";
        // Passing avatar as the message shows the actual URL if the prefix check fails.
        assertTrue(avatar, avatar.startsWith(prefix + "avatar/IMG_"));
        // The object key is the URL with the base and /files/ stripped, so it begins avatar/IMG_.
        byte[] stored = TestBackend.server().storedObject(avatar.substring(prefix.length()));
        assertNotNull(stored);
        Bitmap saved = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(150, saved.getWidth());
        int pixel = saved.getPixel(75, 75);
        // JPEG is lossy, so the centre pixel at (75,75) is accepted as red within a margin rather
        // than compared exactly.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void aCropWithoutUploadCredentialsSaysTheUploadFailed() {
        // not logged in, so the credentials request is refused
        SettingActivityOld settings = Robolectric.buildActivity(SettingActivityOld.class).setup().get();
        tap(settings, R.id.Rl_userIcon);
        // The loading dialog still closes after the refused request, so waiting on it still orders
        // the steps.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        // The result is delivered straight to onActivityResult with request code 1002, skipping
        // the pick and crop screens.
        settings.onActivityResult(1002, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传失败,请重新上传图片", ShadowToast.getTextOfLatestToast());
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.server().baseUrl() + path).openConnection();
        // The token is sent as a bearer Authorization header; a 4xx or 5xx reply makes
        // getInputStream throw, which fails the test.
        c.setRequestProperty("Authorization", "bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
