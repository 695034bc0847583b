/*
 * Wraps an Android Dialog whose layout comes from the subclass's initLayoutid, and builds it in
 * the constructor. show, hide and dismiss pass straight through to it. A key listener sends each
 * single back-key release to dealBack, which dismisses only while isKeyBackDismiss is true.
 */
package com.obvirel.zusanjiao.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.obvirel.zusanjiao.R;

public abstract class BaseDialog {

    private Context mContext;
    private Dialog dialog;
    private boolean isKeyBackDismiss = true;

    //对外接口
    public abstract int initLayoutid();//具体布局展示需实现完善

    public BaseDialog(Context context) {
        this.mContext = context;
        init(-1);
    }

    public BaseDialog(Context context, int themeResId) {
        this.mContext = context;
        init(themeResId);
    }

    private void init(int themeResId) {
        // -1 is the marker the one-argument constructor passes, choosing the translucent style;
        // any other value is used as the theme.
        dialog = new Dialog(mContext, themeResId == -1 ? R.style.translucentDialogStyle : themeResId);
        dialog.getWindow().setWindowAnimations(R.style.exitAnimDialog);// 设置窗口弹出动画
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(initLayoutid());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on the release with no repeats handles one press once, and
                    // returning true consumes it. Other keys and the key-down return false for
                    // default handling.
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && event.getRepeatCount() == 0) {
                        dealBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 点击关闭窗口
     *
     * @param close 关闭控件
     */
    private void setClickToClose(View close) {
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    public Dialog getDialog() {
        return dialog;
    }

    public Context getContext() {
        return mContext;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 处理返回事件
     */
    public void dealBack() {
        // When false the back release is still consumed by the key listener, so the dialog stays
        // open.
        if (isKeyBackDismiss) {
            dismiss();
        }
    }

    public boolean isKeyBackDismiss() {
        return isKeyBackDismiss;
    }

    /**
     * 设置关闭键时是否返回关闭dialog
     */
    public void setKeyBackDismiss(boolean keyBackDismiss) {
        isKeyBackDismiss = keyBackDismiss;
    }
}
