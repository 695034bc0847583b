/*
 * Stand-in for Kalle's callback, written for this project. getSucceed and getFailed read the type
 * arguments the subclass gives.
 */
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class Callback<Succeed, Failed> {

    public Type getSucceed() {
        return typeArgument(0);
    }

    public Type getFailed() {
        return typeArgument(1);
    }

    private Type typeArgument(int index) {
        Type superType = getClass().getGenericSuperclass();
        return ((ParameterizedType) superType).getActualTypeArguments()[index];
    }

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<Succeed, Failed> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
