/*
 * Stand-in for Kalle's converter, written for this project: turns a response into the callback's
 * succeed or failed value.
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Response;

import java.lang.reflect.Type;

public interface Converter {

    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception;
}
