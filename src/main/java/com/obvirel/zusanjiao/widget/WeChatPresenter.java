package com.obvirel.zusanjiao.widget;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The presenter AccountManage_Activity hands the image picker for its screens.
 */
public class WeChatPresenter implements IPickerPresenter {
}
