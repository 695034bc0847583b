package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Four-box SMS code entry of the old forgot-password screen (loginold/Login_ForGetPwd_Code_Activity).
 */
public class PhoneCode_ForGetPwd extends PhoneCodeView {

    public PhoneCode_ForGetPwd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
