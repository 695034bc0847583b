package com.obvirel.zusanjiao.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obvirel.zusanjiao.adapter.MyEnumAdapterFactory;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * The app's global converter. The backend answers {"code":0,"msg":"…","data":…}: code 0 hands
 * data to the callback as its type (a String callback gets the data's text, a bare number or
 * string as it is); any other code, or an HTTP error, hands over msg as the failed message.
 */
public class JsonConverter implements Converter {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new MyEnumAdapterFactory())
            .create();

    @SuppressWarnings("unchecked")
    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) {
        S value = null;
        String message = null;
        try {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (response.code() < 300 && envelope.get("code").getAsInt() == 0) {
                value = parse(envelope.get("data"), succeed);
            } else {
                message = envelope.get("msg").getAsString();
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException | UnsupportedOperationException e) {
            message = "服务器异常（" + response.code() + "）";
        }
        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(fromCache)
                .succeed(value)
                .failed((F) message)
                .build();
    }

    @SuppressWarnings("unchecked")
    private static <S> S parse(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) return null;
        if (type == String.class) {
            return (S) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }
}
