/*
 * Shared plumbing for every screen: besides the onCreate hook sequence, it offers class-based
 * navigation, toast and debug-log helpers, and one loading dialog that show and dismiss reach
 * through runOnUiThread. onDestroy cancels the screen's requests, closes that dialog and releases
 * the view bindings before the platform teardown.
 */
package com.obvirel.zusanjiao.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yanzhenjie.kalle.Kalle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, then runs the subclass's setup hooks in
 * this order: setContentView(), bind, initImmersionBar(), initView(), initListener().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * Created on the first showLoadDialog and reused after, and only touched inside runOnUiThread.
     */
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        // Binding needs the views just set, and must come before the hooks that use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initListener();
    }

    /** Calls setContentView(int) with the screen's layout. */
    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void initListener();

    protected void initImmersionBar() {
    }

    public void finishActivity() {
        finish();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String msg) {
        // String.valueOf logs a null msg as the text null.
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void showLoadDialog() {
        runOnUiThread(() -> {
            // A dialog shown on a finishing activity can fail with a bad window token, so none is
            // shown then.
            if (isFinishing()) return;
            if (loadDialog == null) {
                loadDialog = new ProgressDialog(this);
                loadDialog.setMessage("加载中...");
                // Not cancelable, so the back key leaves it up; dismissLoadDialog or onDestroy
                // closes it.
                loadDialog.setCancelable(false);
            }
            loadDialog.show();
        });
    }

    /** May be called from a worker thread (upload callbacks). */
    protected void dismissLoadDialog() {
        runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        });
    }

    /** Requests are tagged with their screen, so the screen's requests end with it. */
    @Override
    protected void onDestroy() {
        Kalle.cancel(this);
        // A dialog left showing past onDestroy would leak the activity's window.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
