/*
 * Stand-in for Kalle's response, written for this project: what the converters read.
 */
package com.yanzhenjie.kalle;

public final class Response {

    private final int code;
    private final Headers headers;
    private final ResponseBody body;

    Response(int code, Headers headers, ResponseBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }
}
