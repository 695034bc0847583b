package com.obvirel.zusanjiao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A house-list page inside the Home tab. The Home tab refreshes the page shown (refreshData) and
 * forwards its footer pull (canLoadMore); pages not shown at a pull-to-refresh are flagged with
 * setIsToRefresh and refresh when they are next shown.
 */
public abstract class RefreshLazyFragment extends BaseLazyBarFragment {

    protected View mRootView;
    private boolean isToRefresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onLazyLoad() {
        // The first show loads anyway.
        isToRefresh = false;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (isToRefresh) {
            isToRefresh = false;
            refreshData();
        }
    }

    public abstract void refreshData();

    public abstract void canLoadMore();

    public void setIsToRefresh(boolean toRefresh) {
        isToRefresh = toRefresh;
    }
}
