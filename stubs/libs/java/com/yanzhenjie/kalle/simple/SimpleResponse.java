/*
 * Stand-in for Kalle's response as the callback sees it, written for this project: a response
 * succeeded when it has no failed value or has a succeed value.
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Headers;

public final class SimpleResponse<Succeed, Failed> {

    private final int code;
    private final Headers headers;
    private final boolean fromCache;
    private final Succeed succeed;
    private final Failed failed;

    private SimpleResponse(Builder<Succeed, Failed> builder) {
        code = builder.code;
        headers = builder.headers;
        fromCache = builder.fromCache;
        succeed = builder.succeed;
        failed = builder.failed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public boolean fromCache() {
        return fromCache;
    }

    public boolean isSucceed() {
        return failed == null || succeed != null;
    }

    public Succeed succeed() {
        return succeed;
    }

    public Failed failed() {
        return failed;
    }

    public static final class Builder<S, F> {
        private int code;
        private Headers headers;
        private boolean fromCache;
        private S succeed;
        private F failed;

        public Builder<S, F> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<S, F> headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            this.fromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            this.failed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}
