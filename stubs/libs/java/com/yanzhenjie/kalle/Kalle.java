/*
 * Stand-in for the Kalle HTTP client, written for this project from the app's calls: only the
 * members the app uses. Requests really go out over HttpURLConnection on a worker thread; the
 * callback hears back on the main thread.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

public final class Kalle {

    private static KalleConfig config = KalleConfig.newBuilder().build();

    private Kalle() {
    }

    public static void setConfig(KalleConfig kalleConfig) {
        config = kalleConfig;
    }

    public static KalleConfig getConfig() {
        return config;
    }

    public static SimpleUrlRequest.Api get(String url) {
        return new SimpleUrlRequest.Api(url);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url);
    }

    /** Cancels every queued or running request made with this tag. */
    public static void cancel(Object tag) {
        Dispatcher.cancel(tag);
    }
}
