package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.SplashActivity;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.startpage.Start_Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * The start: runs the app the way its host does, against the backend stand-in, which it starts on
 * a free port and points the app at. Under Robolectric, SplashActivity is created and
 * resumed, the main looper runs past its delay, and each screen the app opens is started in turn
 * (on a first run the guide is paged through and its button tapped). For every screen reached it
 * writes target/start/N-Name.png and prints the activity's name and the texts it shows. It asserts
 * nothing; it is not a test. It runs the app's own App, not the tests' TestApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final File OUT = new File("target/start");
    private int shot;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        OUT.mkdirs();
        StubServer server = StubServer.start(0);
        System.setProperty("zusanjiao.base_url", server.baseUrl());
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        show(splash);
        idle(2000);
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        if (screen instanceof Start_Activity) {
            ViewPager pages = screen.findViewById(R.id.vp_guide);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            idle(500);
            show(screen);
            screen.findViewById(R.id.tv_experience).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        idle(3000);
        show(screen);
        server.stop();
    }

    private Activity open(Intent intent) throws IOException {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1000);
        show(activity);
        return activity;
    }

    /** Advances the app's clock, letting work from other threads (images, requests) land too. */
    private static void idle(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Gives background work a moment of real time and runs what it posted to the main thread. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the screen's name and texts, and writes its picture. */
    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(OUT, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
