package com.obvirel.zusanjiao.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;

/**
 * A small modal progress dialog with a message, e.g. "清理中....".
 */
public class ProDialog extends Dialog {

    public ProDialog(Context context, String msg) {
        super(context, R.style.translucentDialogStyle);
        setContentView(R.layout.pro_dialog);
        ((TextView) findViewById(R.id.tv_pro_message)).setText(msg);
        setCancelable(false);
    }
}
