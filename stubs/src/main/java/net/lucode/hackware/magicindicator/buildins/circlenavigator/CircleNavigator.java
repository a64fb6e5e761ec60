// Stand-in for MagicIndicator (net.lucode.hackware): a row of page dots.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** Hollow circles, one a page; a filled circle moves with the scroll. */
public class CircleNavigator extends View implements IPagerNavigator {
    private final float mRadius, mSpacing;
    private int mCircleCount;
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setStrokeWidth(density);
        mPaint.setColor(Color.LTGRAY);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        mPaint.setColor(circleColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (mCircleCount * 2 * mRadius + Math.max(0, mCircleCount - 1) * mSpacing + mPaint.getStrokeWidth() * 2);
        int h = (int) (2 * mRadius + mPaint.getStrokeWidth() * 2);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCircleCount * 2 * mRadius + Math.max(0, mCircleCount - 1) * mSpacing;
        float x0 = (getWidth() - total) / 2 + mRadius, y = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < mCircleCount; i++) canvas.drawCircle(x0 + i * (2 * mRadius + mSpacing), y, mRadius, mPaint);
        if (mCircleCount == 0) return;
        mPaint.setStyle(Paint.Style.FILL);
        float pos = Math.min(mPosition + mOffset, mCircleCount - 1);
        canvas.drawCircle(x0 + pos * (2 * mRadius + mSpacing), y, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }
}
