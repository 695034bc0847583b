/*
 * Stand-in for Kalle's JSON body, written for this project from the app's calls.
 */
package com.yanzhenjie.kalle;

import java.nio.charset.StandardCharsets;

public class JsonBody extends RequestBody {

    private final String json;

    public JsonBody(String json) {
        this.json = json;
    }

    @Override
    public String contentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] bytes() {
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
