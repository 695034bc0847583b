// Stand-in for the XPopup library, written for this project; only the members the app calls.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm popups built on a modal AlertDialog. The caller shows the result with show().
 */
public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        /**
         * The cancel button, the back key and a tap outside all call cancelListener when it is
         * given. Empty button texts fall back to 取消 and 确定.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                     CharSequence confirmText, final OnConfirmListener confirmListener,
                                     final OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(content);
            builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        }
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cancelListener != null) {
                                    cancelListener.onCancel();
                                }
                            }
                        });
            }
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
