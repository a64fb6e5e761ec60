/*
 * Sizes a zoomable photo view to the full offered width and to a height that keeps the drawable's
 * aspect ratio, and records whether that height exceeds the height the parent offered.
 */
package com.elnotor.banyou.ui.dynamic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

public class NewPhotoView extends PhotoView {
    public boolean isBig = false;
    public NewPhotoView(Context context) {
        super(context);
    }

    public NewPhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NewPhotoView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d=getDrawable();
        if(d!=null){
            int width= MeasureSpec.getSize(widthMeasureSpec);
            //高度根据使得图片的呢按个比例获取.
            int height=(int) Math.ceil((float) width*(float) d.getIntrinsicHeight()/(float)d.getIntrinsicWidth());
            // isBig is true when the scaled image is taller than the offered height; for example,
            // width 1080 and a 400×300 drawable give ceil(1080×300/400)=810, so against an offered
            // 1920 isBig is false.
            isBig = height > MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
        }else{
            // With no drawable, the default measurement is used and isBig keeps its previous
            // value.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
