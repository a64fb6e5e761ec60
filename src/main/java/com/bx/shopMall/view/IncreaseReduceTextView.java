package com.bx.shopMall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "-  n  +" quantity picker kept between a minimum and a maximum (a maximum of 0 means none).
 * Taps on - and + change the number and tell the listener; setNumber does not.
 */
public class IncreaseReduceTextView extends LinearLayout {
    private final TextView reduce;
    private final TextView number;
    private final TextView increase;
    private int minNumber = 1;
    private int maxNumber;
    private int value = 1;
    private OnNumberChangeListener listener;

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    public IncreaseReduceTextView(Context context) {
        this(context, null);
    }

    public IncreaseReduceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        reduce = cell("-");
        number = cell("1");
        increase = cell("+");
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        number.setPadding(pad, 0, pad, 0);
        reduce.setOnClickListener(v -> change(value - 1));
        increase.setOnClickListener(v -> change(value + 1));
        show();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setMinWidth((int) (24 * getResources().getDisplayMetrics().density));
        addView(tv);
        return tv;
    }

    private int clamp(int n) {
        if (maxNumber > 0 && n > maxNumber) n = maxNumber;
        return Math.max(n, minNumber);
    }

    private void change(int n) {
        n = clamp(n);
        if (n == value) return;
        value = n;
        show();
        if (listener != null) listener.onNumberChange(value);
    }

    private void show() {
        number.setText(String.valueOf(value));
        reduce.setEnabled(value > minNumber);
        increase.setEnabled(maxNumber <= 0 || value < maxNumber);
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
        value = clamp(value);
        show();
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        value = clamp(value);
        show();
    }

    /** Shows the number as given (no limits applied, no listener call). */
    public void setNumber(int number) {
        value = number;
        show();
    }

    public int getNumber() {
        return value;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }
}
