/*
 * Part of the stand-in for the Kalle HTTP client, written for this project: the worker threads
 * and the requests in flight, by tag, so that Kalle.cancel(tag) can stop them.
 */
package com.yanzhenjie.kalle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Dispatcher {

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "kalle");
        thread.setDaemon(true);
        return thread;
    });

    private static final List<Call> CALLS = new ArrayList<>();

    private Dispatcher() {
    }

    static final class Call {
        final Object tag;
        volatile boolean cancelled;
        volatile HttpURLConnection connection;

        Call(Object tag) {
            this.tag = tag;
        }
    }

    static synchronized Call enqueue(Object tag) {
        Call call = new Call(tag);
        CALLS.add(call);
        return call;
    }

    static synchronized void finish(Call call) {
        CALLS.remove(call);
    }

    static synchronized void cancel(Object tag) {
        for (Call call : CALLS) {
            if (call.tag != null && call.tag.equals(tag)) {
                call.cancelled = true;
                HttpURLConnection connection = call.connection;
                if (connection != null) connection.disconnect();
            }
        }
    }
}
