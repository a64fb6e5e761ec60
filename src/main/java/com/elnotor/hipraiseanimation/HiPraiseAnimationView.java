package com.elnotor.hipraiseanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer of the live screens over which the likes float.
 */
public class HiPraiseAnimationView extends View {
    public HiPraiseAnimationView(Context context) {
        super(context);
    }

    public HiPraiseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
