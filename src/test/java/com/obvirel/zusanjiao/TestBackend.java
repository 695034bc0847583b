package com.obvirel.zusanjiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obvirel.zusanjiao.activity.LoginActivityByPwd;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * The backend stand-in for tests: one server per test JVM, on a port fixed at its first start so
 * the app's BASE_URL (read once, from zusanjiao.base_url) keeps pointing at it. fresh() starts it
 * again from its seed data. logIn signs a seeded user in through the app's password screen.
 */
public final class TestBackend {

    private static StubServer server;
    private static int port;

    private TestBackend() {
    }

    /** The running server, started from the seed on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(port);
            port = server.port();
            System.setProperty("zusanjiao.base_url", server.baseUrl());
        }
        return server;
    }

    /** A server holding only the seed data again. */
    public static synchronized StubServer fresh() {
        stop();
        return server();
    }

    /** Stops the server; requests fail until the next server() or fresh(). */
    public static synchronized void stop() {
        server();
        server.stop();
        server = null;
    }

    /**
     * Runs the main looper and its clock (animations, delayed work), giving requests and image
     * loads on other threads real time to answer, until done says so; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the password login screen; returns the access token it stored. */
    public static String logIn(String phone, String password) {
        LoginActivityByPwd login = Robolectric.buildActivity(LoginActivityByPwd.class).setup().get();
        ((TextView) login.findViewById(R.id.login_userphone_edittext)).setText(phone);
        ((TextView) login.findViewById(R.id.login_userpwd_edittext)).setText(password);
        // the login screen drops a tap within 500 ms of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.login_submit_btn).performClick();
        waitFor(() -> !SharedPreferenceTool.getAccess_token().isEmpty());
        return SharedPreferenceTool.getAccess_token();
    }

    /** Lets work in flight land: a quarter of a second of real time, running the main looper. */
    public static void settle() {
        long end = System.currentTimeMillis() + 250;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * A finger drawn up the middle of the screen by dy pixels, as the window gets it: DOWN, ten
     * MOVEs a frame apart, UP, dispatched to the decor view; then two seconds run, so a fling ends.
     */
    public static void dragUp(Activity activity, float dy) {
        View decor = activity.getWindow().getDecorView();
        float x = decor.getWidth() / 2f;
        float y = decor.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y - dy * i / 10, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }
}
