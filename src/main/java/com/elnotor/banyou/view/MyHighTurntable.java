package com.elnotor.banyou.view;

import android.content.Context;
import android.util.AttributeSet;

/** The wheel of the high-stake lottery; it turns like MyTurntable. */
public class MyHighTurntable extends MyTurntable {
    public MyHighTurntable(Context context) {
        super(context);
    }

    public MyHighTurntable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
