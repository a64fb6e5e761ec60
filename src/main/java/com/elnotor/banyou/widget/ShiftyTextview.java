package com.elnotor.banyou.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/** A number that counts up from 0 to its value when set; the decimals of the value are kept. */
public class ShiftyTextview extends AppCompatTextView {
    public ShiftyTextview(Context context) {
        super(context);
    }

    public ShiftyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        BigDecimal target;
        try {
            target = new BigDecimal(number == null ? "0" : number.trim());
        } catch (NumberFormatException e) {
            setText(number);
            return;
        }
        int scale = Math.max(0, target.scale());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        animator.addUpdateListener(a -> setText(target.multiply(BigDecimal.valueOf((float) a.getAnimatedValue()))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()));
        animator.start();
    }
}
