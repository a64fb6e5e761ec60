package com.elnotor.banyou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Center-crops, then rounds the chosen corners by radius px. */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // square off the corners that stay sharp
        if (cornerType == CornerType.TOP || cornerType == CornerType.LEFT || cornerType == CornerType.RIGHT) {
            if (cornerType != CornerType.LEFT) canvas.drawRect(0, h - radius, radius, h, paint);
            if (cornerType != CornerType.RIGHT) canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        if (cornerType == CornerType.BOTTOM || cornerType == CornerType.LEFT || cornerType == CornerType.RIGHT) {
            if (cornerType != CornerType.LEFT) canvas.drawRect(0, 0, radius, radius, paint);
            if (cornerType != CornerType.RIGHT) canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideRoundedCornersTransform" + radius + cornerType).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform && ((GlideRoundedCornersTransform) o).radius == radius
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return (int) (radius * 100) + cornerType.ordinal();
    }
}
