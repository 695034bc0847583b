package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Four-box SMS code entry of the old code-login screen (loginold/LoginCode_Activity).
 */
public class PhoneCodeLogin extends PhoneCodeView {

    public PhoneCodeLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
