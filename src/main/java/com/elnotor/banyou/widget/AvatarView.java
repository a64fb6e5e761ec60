package com.elnotor.banyou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/** A round avatar with a thin white ring. */
public class AvatarView extends CircleImageView {
    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBorderColor(Color.WHITE);
        setBorderWidth((int) getResources().getDisplayMetrics().density);
    }
}
