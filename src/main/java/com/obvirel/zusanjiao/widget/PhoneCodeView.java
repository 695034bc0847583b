/*
 * Collects a four-digit SMS code: a hidden number input capped at four characters lies over a row
 * of four boxes and takes the typing, and after each edit showCode copies the digits into the
 * boxes and rings the next empty one. The same watcher then tells the listener, if one is set,
 * whether the code is complete or still partial.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvirel.zusanjiao.R;

/**
 * Four boxes for an SMS code. One transparent input over the boxes takes the digits; each box
 * shows one of them, and the box for the next digit has the app colour. Shared by PhoneCodeLogin,
 * PhoneCodeFourBind and PhoneCode_ForGetPwd.
 */
public class PhoneCodeView extends FrameLayout {

    private static final int COUNT = 4;

    private final TextView[] boxes = new TextView[COUNT];
    private final EditText input;
    private OnInputListener onInputListener;

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each box gets this margin on both sides, so neighbours sit 16dp apart; with density 3,
        // dp(8) is 24px.
        int gap = dp(8);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.colorTextG4));
            // Zero width with weight 1 splits the row's width equally among the four boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the row, so it lies on top and takes the taps; its digits are drawn
        // transparent with no cursor, so only the boxes show them.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap keeps the code from ever outrunning the four boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setLongClickable(false);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
                if (onInputListener == null) {
                    return;
                }
                // Deleting a digit also lands here, so onInput follows both typing and erasing
                // below four.
                if (s.length() == COUNT) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Draws the empty frames at once, with the first box ringed.
        showCode();
    }

    /** The digits typed so far (up to four). */
    public String getPhoneCode() {
        return input.getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private void showCode() {
        String code = getPhoneCode();
        for (int i = 0; i < COUNT; i++) {
            boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
            // The box whose index equals the length is where the next digit goes: for "27" that is
            // box 2; with all four digits no index matches and no box is ringed.
            boolean next = i == code.length();
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(dp(4));
            frame.setStroke(next ? dp(2) : dp(1),
                    ContextCompat.getColor(getContext(), next ? R.color.app_color : R.color.colorTextG2));
            boxes[i].setBackground(frame);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnInputListener {
        /** All four digits are in. */
        void onSucess(String code);

        /** The code changed and is not complete. */
        void onInput();
    }
}
