package com.elnotor.banyou.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.elnotor.banyou.utils.GlideUtil;

/** An image that loads itself from a URL (the blurred cover behind a loading live room). */
public class LoadUrlImageView extends AppCompatImageView {
    public LoadUrlImageView(Context context) {
        super(context);
    }

    public LoadUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoadUrl(String url) {
        setScaleType(ScaleType.CENTER_CROP);
        GlideUtil.getInstance().loadBlurry(getContext(), url, 25, 4, this);
    }
}
