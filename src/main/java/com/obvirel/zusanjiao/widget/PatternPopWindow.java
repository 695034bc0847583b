/*
 * A popup for choosing the rental mode: unlimited, monthly or yearly. The three labels act as a
 * single-choice group through their selected flags, and selectedValue holds the matching code.
 * Commit hands that code to the listener and dismisses. toShow restores the group from a display
 * string before showing.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvirel.zusanjiao.R;

/**
 * 模式PopWindow
 */

public class PatternPopWindow extends CustomPopWindow implements View.OnClickListener {
    private TextView tvUnlimited,
            tvRentMonth,
            tvRentYear;
    private Button btnCommit;
    /**
     * Uses the house-type listener type, but it receives a code ("", "1" or "2") rather than label
     * text.
     */
    private HouseTypePopWindow.onSelectedListener selectedListener;
    /**
     * The code of the current choice: "" for unlimited, "1" for monthly, "2" for yearly.
     */
    private String selectedValue = "";

    public PatternPopWindow(Context context) {
        super(context);
    }

    public void setSelectedListener(HouseTypePopWindow.onSelectedListener selectedListener) {this.selectedListener = selectedListener;}

    @Override
    protected void findView() {
        tvUnlimited = findViewById(R.id.tvUnlimited);
        tvRentMonth = findViewById(R.id.tvRentMonth);
        tvRentYear = findViewById(R.id.tvRentYear);
        btnCommit = findViewById(R.id.btnCommit);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.pop_pattern_list;
    }

    @Override
    public void initView() {
        // Caps the height at half the app screen height, e.g. 1920 px gives 960 px.
        setMaxHeight(ScreenUtils.getAppScreenHeight() * 1 / 2);
        setHeightMatch(true);
        // Handlers are attached here before the default selection is set.
        initEvent();
        tvUnlimited.setSelected(true);
        selectedValue = "";
    }

    private void initEvent() {
        tvUnlimited.setOnClickListener(this);
        tvRentMonth.setOnClickListener(this);
        tvRentYear.setOnClickListener(this);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null) {
                    selectedListener.onSelected(selectedValue);
                }
                dismiss();
            }
        });
    }

    /**
     * "月租" selects the monthly label and sets "1". Any string other than the three known ones
     * leaves every label cleared and keeps the previous selectedValue.
     */
    public void toShow(View parent, String selectedValue) {
        clearAllChecked(tvUnlimited, tvRentMonth, tvRentYear);
        if ("模式".equals(selectedValue)) {
            this.selectedValue = "";
            tvUnlimited.setSelected(true);
        } else if ("月租".equals(selectedValue)) {
            this.selectedValue = "1";
            tvRentMonth.setSelected(true);
        }
        if ("年租".equals(selectedValue)) {
            this.selectedValue = "2";
            tvRentYear.setSelected(true);
        }
        super.toShow(parent);
    }

    /**
     * Clearing the group before flagging the clicked view keeps exactly one label selected; its id
     * then sets the code.
     */
    @Override
    public void onClick(View v) {
        clearAllChecked(tvUnlimited, tvRentMonth, tvRentYear);
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.tvUnlimited:
                selectedValue = "";
                break;
            case R.id.tvRentMonth:
                selectedValue = "1";
                break;
            case R.id.tvRentYear:
                selectedValue = "2";
                break;
        }
    }

    /**
     * An empty argument list does nothing.
     */
    private void clearAllChecked(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(false);
        }
    }

    public interface onSelectedListener {
        void onSelected(String value);
    }
}
