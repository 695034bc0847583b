/*
 * Stand-in for Kalle's request parameters, written for this project from the app's calls.
 */
package com.yanzhenjie.kalle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Name and value pairs, kept in the order they were added. */
public final class Params {

    private final Map<String, String> values;

    private Params(Map<String, String> values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    Map<String, String> values() {
        return Collections.unmodifiableMap(values);
    }

    /** "a=1&b=2", URL-encoded as UTF-8; a null value is sent as "". */
    String encode() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (out.length() > 0) out.append('&');
            out.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return out.toString();
    }

    private static String encode(String text) {
        try {
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder add(String key, String value) {
            // A repeated key replaces its earlier value here, while Kalle's Params keeps every
            // value added under the same key.
            values.put(key, value);
            return this;
        }

        public Builder add(String key, int value) {
            return add(key, String.valueOf(value));
        }

        Builder addAll(Params params) {
            values.putAll(params.values);
            return this;
        }

        public Params build() {
            return new Params(new LinkedHashMap<>(values));
        }
    }
}
