// Stand-in for TagTextView (com.xiaozhiguang.views): text led by a tag label or a tag image.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView {
    private int mTagTextSizeSp = 12;
    private int mTagTextColor = Color.WHITE;
    private int mTagBackgroundRes;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagTextSize(int sizeSp) {
        mTagTextSizeSp = sizeSp;
    }

    public void setTagTextColor(String color) {
        mTagTextColor = Color.parseColor(color);
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        mTagBackgroundRes = drawableRes;
    }

    /** The image (w x h dp) stands in for the first character of content. */
    public void setTagImageStart(Context context, int resId, String content, int w, int h) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d == null || content.isEmpty()) {
            setText(content);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        d.setBounds(0, 0, (int) (w * density), (int) (h * density));
        SpannableString text = new SpannableString(content);
        text.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /** An empty tag shows the content alone. */
    public void setSingleTagAndContent(String tag, String content) {
        if (tag == null || tag.isEmpty()) {
            setText(content);
            return;
        }
        SpannableString text = new SpannableString(tag + " " + content);
        text.setSpan(new TagSpan(), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /** The tag text, smaller and coloured, on the tag background. */
    private class TagSpan extends ReplacementSpan {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int pad = (int) (3 * getResources().getDisplayMetrics().density);

        private Paint tagPaint() {
            paint.setTextSize(mTagTextSizeSp * getResources().getDisplayMetrics().scaledDensity);
            paint.setColor(mTagTextColor);
            return paint;
        }

        @Override
        public int getSize(@NonNull Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) tagPaint().measureText(text, start, end) + 2 * pad;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint p) {
            Paint tp = tagPaint();
            Paint.FontMetricsInt fm = tp.getFontMetricsInt();
            int width = (int) tp.measureText(text, start, end) + 2 * pad;
            int boxTop = y + fm.ascent - pad / 2, boxBottom = y + fm.descent + pad / 2;
            Drawable bg = mTagBackgroundRes == 0 ? null : ContextCompat.getDrawable(getContext(), mTagBackgroundRes);
            if (bg != null) {
                bg.setBounds((int) x, boxTop, (int) x + width, boxBottom);
                bg.draw(canvas);
            }
            canvas.drawText(text, start, end, x + pad, y, tp);
        }
    }
}
