package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search-box variant of ClearEditText, used for search and nickname input.
 */
public class ClearEditText2 extends ClearEditText {

    public ClearEditText2(Context context) {
        super(context);
    }

    public ClearEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
