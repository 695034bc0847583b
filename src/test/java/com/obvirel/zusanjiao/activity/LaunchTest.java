/*
 * Robolectric tests for the launch path. SplashActivity waits out a delay, then starts either the
 * Start_Activity guide or MainActivity depending on SharedPreferenceTool's first-run flag. The
 * guide's last page leads on to MainActivity and clears the first-run and start-page flags. The
 * splash can also be left early by its skip button or by back, and neither may open a screen once
 * the delay runs out. The first-run test sets no flag and relies on its starting value, while
 * laterRunGoesStraightToTheMainScreen sets it false first.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.startpage.Start_Activity;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Runs the splash screen past its delay and returns the screen it opened. */
    private Intent launchFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for 2000 ms runs the splash's delayed step, after which the
        // splash must be finishing and must have queued the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheMainScreen() {
        Intent next = launchFromSplash();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());

        Start_Activity guide = Robolectric.buildActivity(Start_Activity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Jumps to the last guide page, where the tv_experience button is tapped.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_experience).performClick();

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Leaving the guide stores false for both the first-run and start-page flags.
        assertFalse(SharedPreferenceTool.getisFirstRun());
        assertFalse(SharedPreferenceTool.getneedStartPage());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Built from the guide's Intent, the main screen opens with the home tab selected.
        assertTrue(mainActivity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void skipOpensTheMainScreenOnceAndNothingAfterTheDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Skip opens the main screen at once. Idling past the delay must not start a second
        // screen, which the null second poll shows.
        splash.findViewById(R.id.tv_skip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashOpensNothingAfterTheDelay() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back finishes the splash. The controller then takes it through pause, stop and destroy
        // before the delay passes, and no screen may open after that.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // With the first-run flag false, the splash goes straight to MainActivity and skips the
        // guide.
        SharedPreferenceTool.putisFirstRun(false);
        Intent next = launchFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
