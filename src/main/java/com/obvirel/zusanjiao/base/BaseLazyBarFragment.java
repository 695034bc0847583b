package com.obvirel.zusanjiao.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.kalle.Kalle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. The view is inflated and bound at once and initEvent runs; onLazyLoad
 * runs the first time the page is shown and onResumeLazy every time the shown page resumes,
 * after onLazyLoad. A page is "shown" while it is resumed and not hidden, so pages kept hidden by
 * the tab host, or pages a ViewPager keeps off screen, wait for their turn.
 */
public abstract class BaseLazyBarFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    public abstract void initEvent(Bundle savedInstanceState);

    public abstract void onLazyLoad();

    /** Runs each time the page is shown again. */
    protected void onResumeLazy() {
    }

    /** Lets the page style the status bar when it is shown. */
    public void initImmersionBar() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            showIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            showIfVisible();
        }
    }

    private void showIfVisible() {
        if (isHidden() || !getUserVisibleHint() || getView() == null) {
            return;
        }
        initImmersionBar();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onResumeLazy();
    }

    protected void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLog(String msg) {
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    /** Requests are tagged with their page, so the page's requests end with its view. */
    @Override
    public void onDestroyView() {
        Kalle.cancel(this);
        super.onDestroyView();
        lazyLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
