package com.obvirel.zusanjiao.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Input checks. The plain versions toast why the input was refused; isMobile2 is the
 * silent check the text watchers use.
 */
public class Verify {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(Context context, String phone) {
        if (!isMobile2(context, phone)) {
            Tool.toastShow(context, "手机号码格式不正确");
            return false;
        }
        return true;
    }

    public static boolean isMobile2(Context context, String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** 1 to 8 characters (the nickname screen counts "n/8"). */
    public static boolean isNickName(Context context, String nickName) {
        if (Tool.isNullString(nickName)) {
            Tool.toastShow(context, "昵称不能为空");
            return false;
        }
        if (nickName.length() > 8) {
            Tool.toastShow(context, "昵称不能超过8个字");
            return false;
        }
        return true;
    }

    /** 8 to 20 characters (the password screens highlight the button at 8). */
    public static boolean isPassword(Context context, String password) {
        if (Tool.isNullString(password)) {
            Tool.toastShow(context, "请输入密码");
            return false;
        }
        if (password.length() < 8 || password.length() > 20) {
            Tool.toastShow(context, "密码长度应为8-20位");
            return false;
        }
        return true;
    }
}
