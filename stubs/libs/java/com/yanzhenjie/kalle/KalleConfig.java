/*
 * Stand-in for Kalle's global settings, written for this project: only the global converter.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Converter;

public final class KalleConfig {

    /**
     * Only the converter is kept here, unlike Kalle's config, which also holds timeouts, headers
     * and other settings.
     */
    private final Converter converter;

    private KalleConfig(Builder builder) {
        converter = builder.converter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Converter getConverter() {
        return converter;
    }

    public static final class Builder {
        private Converter converter;

        public Builder converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
