/*
 * Stand-in for Kalle's URL requests (GET), written for this project: parameters go into the query.
 */
package com.yanzhenjie.kalle;

public abstract class UrlRequest {

    private UrlRequest() {
    }

    @SuppressWarnings("unchecked")
    public abstract static class Api<T extends Api<T>> extends Request.Api<T> {

        private Params.Builder params = Params.newBuilder();

        protected Api(String url) {
            super(url);
        }

        public T param(String key, String value) {
            params.add(key, value);
            return (T) this;
        }

        /** Adds these parameters to the ones already set. */
        public T params(Params more) {
            params.addAll(more);
            return (T) this;
        }

        /** Replaces the parameters. */
        public T setParams(Params replacement) {
            params = Params.newBuilder().addAll(replacement);
            return (T) this;
        }

        @Override
        protected String method() {
            return "GET";
        }

        @Override
        protected String requestUrl() {
            String query = params.build().encode();
            if (query.isEmpty()) return url();
            return url() + (url().contains("?") ? "&" : "?") + query;
        }

        @Override
        protected RequestBody requestBody() {
            return null;
        }
    }
}
