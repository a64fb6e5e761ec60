package com.elnotor.banyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elnotor.banyou.R;

import java.security.MessageDigest;

/**
 * The app's image loading on Glide. Radii are in dp unless a method says px; "Round" means a
 * circle, "Corner" a rounded rectangle (default 5dp). Placeholder ids are shown while loading and
 * on error.
 */
public class GlideUtil {
    private static final float DEFAULT_CORNER_DP = 5;
    private static final GlideUtil instance = new GlideUtil();

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        return instance;
    }

    private static boolean gone(Context context) {
        return context == null || (context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed());
    }

    private void load(Context context, Object model, ImageView view, RequestOptions options) {
        if (gone(context) || view == null) return;
        Glide.with(context).load(model).apply(options).into(view);
    }

    private static RequestOptions placeholder(int resId) {
        return new RequestOptions().placeholder(resId).error(resId);
    }

    private static RequestOptions corner(Context context, float dp) {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.INSTANCE.dip2px(context, dp))));
    }

    /** A circle; the avatar placeholder when there is no picture or it fails. */
    public void loadRound(Context context, Object url, ImageView view) {
        load(context, url, view, RequestOptions.circleCropTransform().error(R.drawable.ph_avatar));
    }

    public void loadRoundUrlNoDefaultImg(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    public void loadRoundUrlAnimate(Context context, Object url, ImageView view) {
        if (gone(context) || view == null) return;
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().error(R.drawable.ph_avatar))
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    /** A circle with a 2dp white ring. */
    public void loadRoundDefaultBorder(Context context, Object url, ImageView view) {
        if (view == null) return;
        int pad = DensityUtils.INSTANCE.dip2px(context, 2);
        view.setPadding(pad, pad, pad, pad);
        android.graphics.drawable.GradientDrawable ring = new android.graphics.drawable.GradientDrawable();
        ring.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        ring.setColor(android.graphics.Color.WHITE);
        view.setBackground(ring);
        view.setClipToOutline(true);
        loadRound(context, url, view);
    }

    public void loadNativeResource(Context context, int resId, ImageView view) {
        load(context, resId, view, new RequestOptions());
    }

    public void loadUrlNoDefaultImg(Context context, Object url, ImageView view) {
        load(context, url, view, new RequestOptions());
    }

    public void loadUrlNoDefaultImg(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, placeholder(placeholder));
    }

    public void loadUrlDefaultImg(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, placeholder(placeholder).centerCrop());
    }

    /** Live covers: centre-cropped, cached as decoded resources. */
    public void loadLiveUrlNoDefaultImg(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, placeholder(placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
    }

    public void loadWebpDefaultCorner(Context context, Object url, ImageView view) {
        load(context, url, view, corner(context, DEFAULT_CORNER_DP));
    }

    public void loadWebpDefaultCornerDefaultImg(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, corner(context, DEFAULT_CORNER_DP).placeholder(placeholder).error(placeholder));
    }

    public void loadWebpCustomCorner(Context context, Object url, ImageView view, int cornerDp) {
        load(context, url, view, corner(context, cornerDp));
    }

    public void loadWebpCustomCorner(Context context, Object url, ImageView view, float cornerDp) {
        loadWebpCustomCorner(context, url, view, Math.round(cornerDp));
    }

    public void loadSquareDefaultCorner(Context context, Object url, ImageView view) {
        load(context, url, view, corner(context, DEFAULT_CORNER_DP));
    }

    public void loadRectangleHWDefaultCorner(Context context, Object url, ImageView view) {
        load(context, url, view, corner(context, DEFAULT_CORNER_DP));
    }

    public void loadLiveRectangleHWCustomCorner(Context context, Object url, ImageView view, float cornerDp, int placeholder) {
        load(context, url, view, corner(context, cornerDp).placeholder(placeholder).error(placeholder));
    }

    public void loadRoundImage(Context context, Object url, ImageView view, float cornerDp) {
        load(context, url, view, corner(context, cornerDp));
    }

    public void loadCustomizeRoundImage(Context context, Object url, ImageView view, int placeholder, float cornerDp) {
        load(context, url, view, corner(context, cornerDp).placeholder(placeholder).error(placeholder));
    }

    /** Corners of cornerPx on the given sides; errorRes on failure. */
    public void loadFilletErrorImage(ImageView view, Object url, int errorRes, int cornerPx,
                                     GlideRoundedCornersTransform.CornerType type) {
        if (view == null) return;
        load(view.getContext(), url, view, new RequestOptions()
                .transform(new GlideRoundedCornersTransform(cornerPx, type)).placeholder(errorRes).error(errorRes));
    }

    /** Blurred with the given radius after shrinking by sampling. */
    public void loadBlurry(Context context, Object url, int radius, int sampling, ImageView view) {
        load(context, url, view, new RequestOptions().transforms(new CenterCrop(), new Blur(radius, sampling)));
    }

    public void loadBlurry(Context context, Object url, ImageView view, int placeholder) {
        load(context, url, view, new RequestOptions().transforms(new CenterCrop(), new Blur(25, 4))
                .placeholder(placeholder).error(placeholder));
    }

    public void preload(Context context, Object url) {
        if (!gone(context)) Glide.with(context).load(url).preload();
    }

    public void pauseRequests(Context context) {
        if (!gone(context)) Glide.with(context).pauseRequests();
    }

    public void resumeRequests(Context context) {
        if (!gone(context)) Glide.with(context).resumeRequests();
    }

    /** Box blur on a shrunk copy. */
    private static class Blur extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        Blur(int radius, int sampling) {
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            int[] px = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            int r = Math.min(radius / sampling + 1, Math.max(w, h));
            int[] out = new int[px.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, rr = 0, g = 0, b = 0, n = 0;
                    for (int dy = -r; dy <= r; dy += r) {
                        for (int dx = -r; dx <= r; dx += r) {
                            int c = px[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                            a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | b / n;
                }
            }
            Bitmap result = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
            return Bitmap.createScaledBitmap(result, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("blur" + radius + "," + sampling).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur && ((Blur) o).radius == radius && ((Blur) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return radius * 31 + sampling;
        }
    }
}
