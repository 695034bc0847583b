/*
 * Stand-in for Kalle's response body, written for this project: the body read as UTF-8 text.
 */
package com.yanzhenjie.kalle;

import java.nio.charset.StandardCharsets;

public final class ResponseBody {

    private final byte[] bytes;

    ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
