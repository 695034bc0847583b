package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Four-box SMS code entry of the old bind-phone screen (loginold/BindPhoneWritePhoneCode_Activity).
 */
public class PhoneCodeFourBind extends PhoneCodeView {

    public PhoneCodeFourBind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
