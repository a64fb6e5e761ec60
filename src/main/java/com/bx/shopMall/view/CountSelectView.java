package com.bx.shopMall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The buy count of the specifications dialog: at least the minimum purchase, at most the smaller
 * of the maximum purchase (0 for none) and the stock.
 */
public class CountSelectView extends IncreaseReduceTextView {
    private int maxBuy;
    private int stock;

    public interface CountSelectViewListener {
        void countChange(int count);
    }

    public CountSelectView(Context context) {
        super(context);
    }

    public CountSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return getNumber();
    }

    public void setMinMaxNum(int minBuy, int maxBuy) {
        this.maxBuy = maxBuy;
        setMinNumber(Math.max(1, minBuy));
        applyMax();
    }

    public void setStockNum(int stock) {
        this.stock = stock;
        applyMax();
    }

    private void applyMax() {
        setMaxNumber(maxBuy > 0 && stock > 0 ? Math.min(maxBuy, stock) : Math.max(maxBuy, stock));
    }

    public void setListener(CountSelectViewListener listener) {
        setOnNumberChangeListener(listener == null ? null : listener::countChange);
    }
}
