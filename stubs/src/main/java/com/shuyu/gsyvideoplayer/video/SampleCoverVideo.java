// Stand-in for GSYVideoPlayer's sample (com.shuyu.gsyvideoplayer.video): a player with a cover image.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The cover is loaded from url (a frame of the video), with res until it arrives or if it fails. */
    public void loadCoverImage(String url, int res) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(cover);
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().frame(1000000).centerCrop().placeholder(res).error(res)).into(cover);
    }

    /** The full-screen copy cannot be dragged closed. */
    public void setDragClose(boolean isDragClose) {
    }
}
