/*
 * Stand-in for Kalle's simple POST request, written for this project from the app's calls.
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.BodyRequest;

public final class SimpleBodyRequest {

    private SimpleBodyRequest() {
    }

    public static final class Api extends BodyRequest.Api<Api> {

        private Converter converter;

        public Api(String url) {
            super(url);
        }

        /** Used for this request instead of the global converter. */
        public Api converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public <S, F> void perform(Callback<S, F> callback) {
            execute(converter, callback);
        }
    }
}
