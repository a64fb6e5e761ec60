package com.star.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel of the live push screen that holds the effect controls.
 */
public class EffectControlView extends FrameLayout {
    public EffectControlView(Context context) {
        super(context);
    }

    public EffectControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
