package com.obvirel.zusanjiao.http;

import android.content.Context;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * Callback for the app's requests: the screen overrides onResponse only. A request that fails
 * before an answer arrives (no connection, time-out) reaches onResponse as a failed response, so
 * the screen shows its error state.
 */
public abstract class SimpleCallback<T> extends Callback<T, String> {

    protected final Context context;

    public SimpleCallback(Context context) {
        this.context = context;
    }

    /** Subclasses give one type argument; the failed value is always the message. */
    @Override
    public Type getFailed() {
        return String.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onException(Exception e) {
        onResponse(SimpleResponse.<T, String>newBuilder().failed("网络连接失败，请稍后重试").build());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
