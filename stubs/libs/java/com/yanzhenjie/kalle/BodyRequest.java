/*
 * Stand-in for Kalle's body requests (POST), written for this project: the body set, or else the
 * parameters as a form.
 */
package com.yanzhenjie.kalle;

import java.nio.charset.StandardCharsets;

/**
 * Here the method is always POST and the parameters only ever become a url-encoded form with no
 * file parts, whereas Kalle's body requests also serve PUT, PATCH and DELETE.
 */
public abstract class BodyRequest {

    private BodyRequest() {
    }

    @SuppressWarnings("unchecked")
    public abstract static class Api<T extends Api<T>> extends Request.Api<T> {

        private final Params.Builder params = Params.newBuilder();
        private RequestBody body;

        protected Api(String url) {
            super(url);
        }

        public T param(String key, String value) {
            params.add(key, value);
            return (T) this;
        }

        public T body(RequestBody requestBody) {
            body = requestBody;
            return (T) this;
        }

        @Override
        protected String method() {
            return "POST";
        }

        @Override
        protected String requestUrl() {
            return url();
        }

        @Override
        protected RequestBody requestBody() {
            if (body != null) return body;
            final byte[] form = params.build().encode().getBytes(StandardCharsets.UTF_8);
            return new RequestBody() {
                @Override
                public String contentType() {
                    return "application/x-www-form-urlencoded; charset=utf-8";
                }

                @Override
                public byte[] bytes() {
                    return form;
                }
            };
        }
    }
}
