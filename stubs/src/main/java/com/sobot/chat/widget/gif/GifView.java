// Stand-in for Sobot customer service (com.sobot.chat.widget.gif.GifView): shows an image resource and animates it
// when the drawable is animatable.
package com.sobot.chat.widget.gif;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImage(int resId) {
        setImageResource(resId);
    }

    public void startGifView() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
