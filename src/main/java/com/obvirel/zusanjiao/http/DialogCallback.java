/*
 * Opens a fresh non-cancelable loading dialog in onStart and closes it in onEnd, keeping it in one
 * field.
 */
package com.obvirel.zusanjiao.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A SimpleCallback that shows a loading dialog while its request runs.
 */
public abstract class DialogCallback<T> extends SimpleCallback<T> {

    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        // A finishing activity gets no dialog; onEnd then finds dialog null and does nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onEnd() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
