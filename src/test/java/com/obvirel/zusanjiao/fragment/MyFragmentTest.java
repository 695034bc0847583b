/*
 * Robolectric tests of the 我的 tab while logged out. The test builds MainActivity, taps the tab,
 * reads the fragment tagged "my", and checks its placeholder header and zero counts. It then taps
 * each entry and checks that the next started activity is the code-login screen with the expected
 * JUMP_ACTION extra. Every tap goes through tap, which first advances the main looper clock. setUp
 * drains ClickFastUtil's remembered tap so that the first tap of a test is not dropped as a fast
 * click.
 */
package com.obvirel.zusanjiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.activity.LoginActivityByCode;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.util.ClickFastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        // ClickFastUtil keeps the last tap of the previous test while the clock starts over.
        while (ClickFastUtil.isFastClick()) {
            // Idling 100 ms per round moves the paused clock forward until isFastClick stops
            // reporting a fast click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps after ClickFastUtil's half second has passed. */
    private static void tap(View view) {
        // 600 ms is past the half-second window, so each tap in the entry loop below counts as a
        // new click rather than a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheMeTabShowsSignInAndEachEntryOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_my));
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        assertEquals("注册/登录", text(my, R.id.tv_title_NickName));
        assertEquals("登录后可体验更多服务", text(my, R.id.tv_title_account));
        assertEquals("0", text(my, R.id.tvcollectCount));
        assertEquals("0", text(my, R.id.tvhistoryCount));

        // 我的收藏, 我的足迹 and 设置 come back here after login; the header opens the home screen.
        int[] entries = {R.id.Ll_myCollect, R.id.Ll_myHistory, R.id.Ll_sysSetting, R.id.Ll_go};
        // jumps runs parallel to entries. Index 3, the header row, expects no JUMP_ACTION extra,
        // so getStringExtra returns null and the assert compares null with null.
        String[] jumps = {"JUMP_ACTION_FINISH", "JUMP_ACTION_FINISH", "JUMP_ACTION_FINISH", null};
        for (int i = 0; i < entries.length; i++) {
            tap(my.findViewById(entries[i]));
            // getNextStartedActivity takes the intent off the shadow's queue, so each round checks
            // the intent its own tap started and not one left from an earlier entry.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivityByCode.class.getName(), next.getComponent().getClassName());
            assertEquals(jumps[i], next.getStringExtra("JUMP_ACTION"));
        }
    }
}
