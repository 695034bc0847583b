/*
 * Gson TypeAdapterFactory whose create method returns null for every type. To Gson this means the
 * factory handles none of them, so Gson's other factories supply each adapter.
 */
package com.obvirel.zusanjiao.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyEnumAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType.isEnum()){
            for (Type interfaces : rawType.getGenericInterfaces()) {

            }

        }
        return  null;
    }
}
