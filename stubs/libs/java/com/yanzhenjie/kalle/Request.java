/*
 * Stand-in for Kalle's request builders, written for this project from the app's calls. Each
 * builder method changes the request and returns it.
 */
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request {

    private Request() {
    }

    @SuppressWarnings("unchecked")
    public abstract static class Api<T extends Api<T>> {

        private static Handler mainHandler;

        private final String url;
        private final Map<String, List<String>> headers = new LinkedHashMap<>();
        private Object tag;

        protected Api(String url) {
            this.url = url;
        }

        /** Replaces the header's values. */
        public T setHeader(String name, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            headers.put(name, values);
            return (T) this;
        }

        /** Adds a value to the header. */
        public T addHeader(String name, String value) {
            List<String> values = headers.get(name);
            if (values == null) {
                values = new ArrayList<>();
                headers.put(name, values);
            }
            values.add(value);
            return (T) this;
        }

        /** The object Kalle.cancel(tag) cancels this request by. */
        public T tag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        protected String url() {
            return url;
        }

        protected abstract String method();

        /** The full URL sent. */
        protected abstract String requestUrl();

        /** The body sent, or null. */
        protected abstract RequestBody requestBody();

        /**
         * Runs the request on a worker thread. The callback hears onStart, then one of onResponse,
         * onException and onCancel, then onEnd, all on the main thread.
         */
        protected <S, F> void execute(Converter converter, Callback<S, F> callback) {
            Dispatcher.Call call = Dispatcher.enqueue(tag);
            Handler main = main();
            main.post(callback::onStart);
            Dispatcher.EXECUTOR.execute(() -> {
                SimpleResponse<S, F> response = null;
                Exception failure = null;
                try {
                    Response raw = send(call);
                    Converter used = converter != null ? converter : Kalle.getConfig().getConverter();
                    // fromCache is always false because this stub has no cache, while Kalle can
                    // answer a request from its cache, depending on the request's cache mode.
                    response = used != null
                            ? used.convert(callback.getSucceed(), callback.getFailed(), raw, false)
                            : plain(callback.getSucceed(), raw);
                } catch (Exception e) {
                    failure = e;
                }
                final SimpleResponse<S, F> result = response;
                final Exception error = failure;
                main.post(() -> {
                    Dispatcher.finish(call);
                    if (call.cancelled) {
                        callback.onCancel();
                    } else if (error != null) {
                        callback.onException(error);
                    } else {
                        callback.onResponse(result);
                    }
                    callback.onEnd();
                });
            });
        }

        private Response send(Dispatcher.Call call) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl()).openConnection();
            call.connection = connection;
            if (call.cancelled) throw new IOException("Canceled");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method());
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            RequestBody body = requestBody();
            if (body != null) {
                byte[] bytes = body.bytes();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.contentType());
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) content.write(buffer, 0, n);
                }
            }
            return new Response(code, new Headers(connection.getHeaderFields()), new ResponseBody(content.toByteArray()));
        }

        /** With no converter at all, a String result gets the body as it is. */
        @SuppressWarnings("unchecked")
        private static <S, F> SimpleResponse<S, F> plain(java.lang.reflect.Type succeed, Response raw) {
            boolean ok = raw.code() < 300;
            String text = raw.body().string();
            return SimpleResponse.<S, F>newBuilder()
                    .code(raw.code())
                    .headers(raw.headers())
                    .succeed(ok && succeed == String.class ? (S) text : null)
                    .failed(ok ? null : (F) text)
                    .build();
        }

        private static synchronized Handler main() {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            return mainHandler;
        }
    }
}
