package com.elnotor.banyou.widget.wkvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The film player of a movie room. */
public class SuperVideoPlayer extends VideoView {
    public SuperVideoPlayer(Context context) {
        super(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
