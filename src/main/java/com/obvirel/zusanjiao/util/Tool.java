package com.obvirel.zusanjiao.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;

/**
 * Small helpers shared by the screens.
 */
public class Tool {

    /** True for null, "" and the text "null". */
    public static boolean isNullString(String str) {
        return str == null || str.isEmpty() || "null".equals(str);
    }

    public static boolean isNullList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void toastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls, closing the screens above it when it is already in the task. */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
