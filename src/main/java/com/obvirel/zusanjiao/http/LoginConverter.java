package com.obvirel.zusanjiao.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * Converter of the token requests (logins). On success they answer the bare OAuth token JSON, not
 * the {code,msg,data} envelope, so the whole body becomes the succeed value (UserBean). On
 * failure (HTTP 400/401 with {"code":1,"msg":…}) the msg becomes the failed message.
 */
public class LoginConverter implements Converter {

    private static final Gson GSON = new Gson();

    /** The screens pass themselves; converting needs no context. */
    public LoginConverter(Context context) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) {
        S value = null;
        String message = null;
        try {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (response.code() < 300) {
                value = GSON.fromJson(body, succeed);
            } else {
                JsonElement msg = body.get("msg");
                message = msg != null && !msg.isJsonNull() ? msg.getAsString() : "登录失败（" + response.code() + "）";
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            // A success whose body is not a token leaves both values empty: the screen says the
            // answer could not be read.
            if (response.code() >= 300) {
                message = "登录失败（" + response.code() + "）";
            }
        }
        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(fromCache)
                .succeed(value)
                .failed((F) message)
                .build();
    }
}
